// Stand-in for appcompat's ActionMenuPresenter: its menu, menu view, open overflow popup and the posted
// open-overflow runnable.
package androidx.appcompat.widget;

public class OverflowPresenter {
    public MenuModel menu;
    public Object menuView;
    public OverflowPopup overflowPopup;
    public Object postedOpenRunnable;

    public static class MenuModel {
        public Callback callback;
    }

    public interface Callback {
        void onModeChange(MenuModel menu);
    }
}
