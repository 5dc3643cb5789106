package layout;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * CoordinatorLayout parameters of the given width that wrap their content's height.
 */
public class CoordinatorParams extends CoordinatorLayout.LayoutParams {
    /**
     * Width takes pixels or MATCH_PARENT/WRAP_CONTENT. Height is always WRAP_CONTENT.
     */
    public CoordinatorParams(int width) {
        super(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
