// Stand-in for androidx's OnApplyWindowInsetsListener.
package insets;

import android.view.View;

public interface InsetsListener {
    InsetsSnapshot onProviderReset(View view, InsetsSnapshot insets);
}
