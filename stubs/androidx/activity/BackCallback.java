// Stand-in for androidx OnBackPressedCallback: a back callback and whether it is enabled.
package androidx.activity;

public class BackCallback {
    public boolean isEnabled;
}
