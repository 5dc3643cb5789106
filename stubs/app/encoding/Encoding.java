// Stand-in for Guava's BaseEncoding (base64).
package app.encoding;

import java.util.Base64;

public final class Encoding {
    public static final Encoding base64 = new Encoding();

    private Encoding() {
    }

    public String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
