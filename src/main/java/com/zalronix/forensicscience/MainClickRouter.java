package com.zalronix.forensicscience;

/** Forwards a click on the main screen to the handler chosen by the selector. */
public final class MainClickRouter implements android.view.View.OnClickListener {
    public final int selector;
    public final MainActivity activity;
    public MainClickRouter(MainActivity host, int i) { selector = i; activity = host; }
    @Override
    public final void onClick(android.view.View view) {
        // Any selector other than 0 or 1 triggers the update install handler.
        switch (selector) {
            case 0: MainActivity.openDictionary(activity, view); break;
            case 1: MainActivity.openVirtualLab(activity, view); break;
            default: MainActivity.onUpdateInstallClick(activity, view); break;
        }
    }
}
