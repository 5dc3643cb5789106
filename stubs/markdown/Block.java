// Stand-in for a generative-AI response part (text, executable code or a code result).
package markdown;

public interface Block {
}
