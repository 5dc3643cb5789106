/*
 * Routes clicks from the main screen's controls to one of thirty static MainActivity handlers,
 * chosen by an integer selector set at construction. Selectors 1 to 28 each have their own
 * handler, selector 0 opens the library, and every other value goes to the exit confirmation. Each
 * handler receives the captured activity and the clicked view. This lets the same class be built
 * many times with different selectors instead of writing one listener per control.
 */
package com.zalronix.forensicscience;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {
    /**
     * The mapping from number to handler exists only in the switch below, so every place that
     * builds this listener must use the numbers this switch expects.
     */
    public final int selector;
    /**
     * Handlers are static and take this activity as their first argument.
     */
    public final MainActivity activity;

    /**
     * Arguments are the activity and then the selector, the reverse of
     * AbbreviationClickDispatcher, which takes the selector first.
     */
    public MainClickListener(MainActivity mainActivity, int selector) {
        this.selector = selector;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 falls out of the switch to the call below; any value above 28 or below 0 goes
        // to confirmExit, so a new handler needs its own case, or it silently lands in the
        // default.
        switch (this.selector) {
            default: {
                MainActivity.confirmExit(this.activity, view);
                return;
            }
            case 28: {
                MainActivity.openProfile(this.activity, view);
                return;
            }
            case 27: {
                MainActivity.showLanguageDialog(this.activity, view);
                return;
            }
            case 26: {
                MainActivity.showRateDialog(this.activity, view);
                return;
            }
            case 25: {
                MainActivity.openTerms(this.activity, view);
                return;
            }
            case 24: {
                MainActivity.openPrivacyPolicy(this.activity, view);
                return;
            }
            case 23: {
                MainActivity.openHistory(this.activity, view);
                return;
            }
            case 22: {
                MainActivity.openCases(this.activity, view);
                return;
            }
            case 21: {
                MainActivity.shareApp(this.activity, view);
                return;
            }
            case 20: {
                MainActivity.openAccount(this.activity, view);
                return;
            }
            case 19: {
                MainActivity.openCourses(this.activity, view);
                return;
            }
            case 18: {
                MainActivity.openForensicLabs(this.activity, view);
                return;
            }
            case 17: {
                MainActivity.openAboutForensics(this.activity, view);
                return;
            }
            case 16: {
                MainActivity.openContactUs(this.activity, view);
                return;
            }
            case 15: {
                MainActivity.openAboutUs(this.activity, view);
                return;
            }
            case 14: {
                MainActivity.openToolsGuide(this.activity, view);
                return;
            }
            case 13: {
                MainActivity.openFingerprintPatterns(this.activity, view);
                return;
            }
            case 12: {
                MainActivity.openDnaLearning(this.activity, view);
                return;
            }
            case 11: {
                MainActivity.openCrimeScene(this.activity, view);
                return;
            }
            case 10: {
                MainActivity.openPracticals(this.activity, view);
                return;
            }
            case 9: {
                MainActivity.openCertifications(this.activity, view);
                return;
            }
            case 8: {
                MainActivity.openCfsl(this.activity, view);
                return;
            }
            case 7: {
                MainActivity.openGovernmentLabs(this.activity, view);
                return;
            }
            case 6: {
                MainActivity.openInternships(this.activity, view);
                return;
            }
            case 5: {
                MainActivity.openColleges(this.activity, view);
                return;
            }
            case 4: {
                MainActivity.openAbbreviations(this.activity, view);
                return;
            }
            case 3: {
                MainActivity.openIndianLaws(this.activity, view);
                return;
            }
            case 2: {
                MainActivity.openArticles(this.activity, view);
                return;
            }
            case 1: {
                MainActivity.openJournals(this.activity, view);
                return;
            }
            case 0: 
        }
        MainActivity.openLibrary(this.activity, view);
    }
}
