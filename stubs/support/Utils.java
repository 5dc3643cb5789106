// Stand-in for two outlined helpers: Guava's Preconditions.checkNotNull and Material's ViewUtils.isLayoutRtl.
package support;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    public static Object checkNotNull(Object value, String message) {
        return app.checks.Preconditions.checkNotNull(value, message);
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
