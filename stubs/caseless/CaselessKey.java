// Stand-in for ktor's CaseInsensitiveString: a map key that compares its text ignoring case.
package caseless;

import java.util.Locale;

public final class CaselessKey {
    public final String content;

    public CaselessKey(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CaselessKey && ((CaselessKey) other).content.equalsIgnoreCase(content);
    }

    @Override
    public int hashCode() {
        return content.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return content;
    }
}
