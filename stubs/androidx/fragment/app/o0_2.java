// Stand-in for R8's short name of androidx OnBackPressedCallback: a back callback and whether it is enabled (a).
package androidx.fragment.app;

public class o0_2 {
    public boolean a;
}
