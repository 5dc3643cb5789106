// Stand-in for a generative-AI executable code part: its language and its code.
package markdown;

public class CodeBlock implements Block {
    public final String language;
    public final String code;

    public CodeBlock(String language, String code) {
        this.language = language;
        this.code = code;
    }
}
