// Stand-in for androidx's FontRequest: the font provider's authority and package.
package provider;

public class FontRequest {
    public final String authority;
    public final String packageName;

    public FontRequest(String authority, String packageName) {
        this.authority = authority;
        this.packageName = packageName;
    }
}
