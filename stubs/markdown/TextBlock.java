// Stand-in for a generative-AI text part.
package markdown;

public class TextBlock implements Block {
    public final String text;

    public TextBlock(String text) {
        this.text = text;
    }
}
