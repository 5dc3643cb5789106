/*
 * Defers a card action on the crime scene screen: the activity and card are captured when the task
 * is built, and run later passes both to the expanded-card scroll handler for selector 0 or to the
 * plain scroll helper for any other value.
 */
package com.zalronix.forensicscience;

/** Deferred card action for the crime scene screen, chosen by the selector. */
public final class CardAnimationTask implements Runnable {
    public final int selector;
    public final ThreeDCrimeSceneActivity activity;
    public final androidx.cardview.widget.CardView card;
    public CardAnimationTask(ThreeDCrimeSceneActivity host, androidx.cardview.widget.CardView c, int i) { selector = i; activity = host; card = c; }
    @Override
    public final void run() {
        switch (selector) {
            case 0: ThreeDCrimeSceneActivity.onCardExpandedScroll(activity, card); break;
            default: ThreeDCrimeSceneActivity.doScrollToCard(activity, card); break;
        }
    }
}
