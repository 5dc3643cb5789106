// Stand-in for androidx's WindowInsetsCompat: the insets of each type, and the system window's bottom inset.
package insets;

import graphics.EdgeInsets;

public interface InsetsSnapshot {
    EdgeInsets getInsets(int typeMask);

    int getSystemWindowInsetBottom();
}
