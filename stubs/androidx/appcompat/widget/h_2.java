// Stand-in for R8's short name of appcompat's ActionMenuPresenter.OverflowPopup.
package androidx.appcompat.widget;

import menu.PopupHelper;

public class h_2 extends PopupHelper {
}
