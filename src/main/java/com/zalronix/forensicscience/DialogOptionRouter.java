/*
 * Routes dialog clicks that need no activity: the stored selector alone picks a static handler,
 * and the dialog and which values pass straight through. Selectors 3 and 4 both target the crime
 * scene screen and keep its reset and completion dialogs apart.
 */
package com.zalronix.forensicscience;

import com.zalronix.forensicscience.auth.ProfileActivity;
import com.zalronix.forensicscience.auth.UserAccount;

/** Forwards a dialog button click to a static handler chosen by the selector. */
public final class DialogOptionRouter implements android.content.DialogInterface.OnClickListener {
    public final int selector;
    public DialogOptionRouter(int i) { selector = i; }
    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (selector) {
            case 0: FingerprintPatternActivity.dismissDialog(dialog, which); break;
            case 1: ForensicToolsGuideActivity.dismissDialog(dialog, which); break;
            case 2: MainActivity.dismissDialog(dialog, which); break;
            case 3: ThreeDCrimeSceneActivity.dismissResetDialog(dialog, which); break;
            case 4: ThreeDCrimeSceneActivity.dismissCompletionDialog(dialog, which); break;
            case 5: ProfileActivity.dismissDialog(dialog, which); break;
            // Any selector above 5 ends at the account screen's handler.
            default: UserAccount.dismissDialog(dialog, which); break;
        }
    }
}
