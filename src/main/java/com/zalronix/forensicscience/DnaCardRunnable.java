/*
 * Defers a card action on the DNA screen. The activity and card are captured at construction, and
 * run sends both to the request-scroll helper for selector 0 or to the direct scroll helper for
 * any other value.
 */
package com.zalronix.forensicscience;

/** Deferred card action for the DNA screen, chosen by the selector. */
public final class DnaCardRunnable implements Runnable {
    public final int selector;
    public final ThreeDDNAActivity activity;
    public final androidx.cardview.widget.CardView card;
    public DnaCardRunnable(ThreeDDNAActivity host, androidx.cardview.widget.CardView c, int i) { selector = i; activity = host; card = c; }
    @Override
    public final void run() {
        switch (selector) {
            case 0: ThreeDDNAActivity.requestScrollToCard(activity, card); break;
            default: ThreeDDNAActivity.scrollCardIntoView(activity, card); break;
        }
    }
}
