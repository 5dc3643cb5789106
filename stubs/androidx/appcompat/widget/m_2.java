// Stand-in for R8's short name of appcompat's ActionMenuPresenter: its menu (c), menu view (w), open overflow popup
// (I) and the posted open-overflow runnable (K).
package androidx.appcompat.widget;

public class m_2 {
    public MenuModel c;
    public Object w;
    public h_2 I;
    public Object K;

    public static class MenuModel {
        public Callback callback;
    }

    public interface Callback {
        void onModeChange(MenuModel menu);
    }
}
