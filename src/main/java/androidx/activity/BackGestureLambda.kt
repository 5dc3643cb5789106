package androidx.activity

import kotlin.jvm.internal.Lambda

/**
 * Back-event handler over the dispatcher's callback list; inProgressCallback holds the current callback.
 */
class BackGestureLambda(@JvmField val dispatcher: BackDispatcher, @JvmField val tag: Int) :
    Lambda<Any?>(1),
    (Any?) -> Any? {

    /**
     * Tag 0 overwrites inProgressCallback even when one is already set; other tags never change
     * dispatcher state.
     */
    fun handle(backEvent: BackEventCompat) {
        when (tag) {
            0 -> {
                // Tag 0 selects the last enabled callback as the current one, or null if none is
                // enabled.
                dispatcher.inProgressCallback = dispatcher.callbacks.lastOrNull { (it as BackCallback).isEnabled } as BackCallback?
            }

            else -> {
                if (dispatcher.inProgressCallback == null) {
                    // Looks up the last enabled callback; the result is not used.
                    dispatcher.callbacks.lastOrNull { (it as BackCallback).isEnabled }
                }
            }
        }
    }

    /**
     * p1 must be a BackEventCompat or the cast throws; the result is always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                handle(p1 as BackEventCompat)
            }

            else -> {
                handle(p1 as BackEventCompat)
            }
        }

        return Unit
    }
}
