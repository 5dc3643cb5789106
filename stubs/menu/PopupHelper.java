// Stand-in for appcompat's MenuPopupHelper: a menu popup shown at its anchor view.
package menu;

public class PopupHelper {
    public Object anchor;
    private boolean showing;

    public boolean isShowing() {
        return showing;
    }

    public void show(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        showing = true;
    }
}
