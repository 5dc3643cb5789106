/*
 * Acts as the button listener for dialogs on seven screens. The host and selector are set once,
 * and each click passes the dialog and the pressed button's which value to a static handler on the
 * cast host. Because which is forwarded unchanged, the handler, not this class, decides what each
 * button does.
 */
package com.zalronix.forensicscience;

/** Forwards a dialog button click to the screen chosen by the selector. */
public final class DialogClickRouter implements android.content.DialogInterface.OnClickListener {
    public final int selector;
    public final androidx.appcompat.app.AppCompatActivity activity;
    public DialogClickRouter(androidx.appcompat.app.AppCompatActivity host, int i) { selector = i; activity = host; }
    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (selector) {
            case 0: Career.onCareerDialogDismissed((Career) activity, dialog, which); break;
            case 1: Eligibility.onNoticeDialogDismissed((Eligibility) activity, dialog, which); break;
            case 2: ForensicFact.onInformationDialogDismissed((ForensicFact) activity, dialog, which); break;
            case 3: ResearchPapers.onWelcomeDialogDismissed((ResearchPapers) activity, dialog, which); break;
            case 4: Scope.onLegalDialogDismissed((Scope) activity, dialog, which); break;
            case 5: ThreeDCrimeSceneActivity.onResetConfirmed((ThreeDCrimeSceneActivity) activity, dialog, which); break;
            // Selector 6, and any value not listed above, goes to the DNA reset confirmation
            // handler.
            default: ThreeDDNAActivity.confirmResetProgress((ThreeDDNAActivity) activity, dialog, which); break;
        }
    }
}
