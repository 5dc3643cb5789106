// Stand-in for appcompat's ActionMenuPresenter.OverflowPopup.
package androidx.appcompat.widget;

import menu.PopupHelper;

public class OverflowPopup extends PopupHelper {
}
