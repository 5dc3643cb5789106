// Stand-in for the window-insets state of Material's BottomSheetBehavior (the real Material class keeps it private):
// the insets (L top, K bottom, B gesture bottom), whether the system insets go into the padding (D bottom, E left,
// F right) or the margins (H left, I right, J top), and the peek-height update (Q).
package sheet;

public class BottomSheetBehavior {
    public int B;
    public int K;
    public int L;
    public boolean D;
    public boolean E;
    public boolean F;
    public boolean H;
    public boolean I;
    public boolean J;
    public int peekHeight;

    // The peek height follows the bottom and gesture insets.
    public void Q() {
        peekHeight = Math.max(K, B);
    }
}
