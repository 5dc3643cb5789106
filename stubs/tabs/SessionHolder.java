// Stand-in for androidx.browser's custom-tabs session: its token, which holds the callback (b).
package tabs;

public class SessionHolder {
    public Token token;

    public static class Token {
        public Object b;
    }
}
