// Stand-in for a generative-AI code-result part: the text that the code gave.
package markdown;

public class RawBlock implements Block {
    public final String code;

    public RawBlock(String code) {
        this.code = code;
    }
}
