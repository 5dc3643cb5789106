// Stand-in for ktor's HttpPlainText pipeline steps (R8 merged them; the tag picks the step).
package plaintext;

public class PlainTextStep {
    public final int tag;
    public final Object plugin;

    public PlainTextStep(int tag, Object plugin) {
        this.tag = tag;
        this.plugin = plugin;
    }
}
