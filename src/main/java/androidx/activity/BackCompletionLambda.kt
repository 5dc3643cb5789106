package androidx.activity

import kotlin.jvm.internal.Lambda

/**
 * The tag only changes what perform() does.
 */
class BackCompletionLambda(@JvmField val dispatcher: BackDispatcher, @JvmField val tag: Int) :
    Lambda<Any?>(0),
    () -> Any? {
    /**
     * All three branches call perform(); the tag matters only there. The result is always Unit.
     */
    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                perform()
            }
            1 -> {
                perform()
            }
            else -> {
                perform()
            }
        }
        return Unit
    }

    /**
     * Tag 1 alone clears inProgressCallback; tag 0 and every other tag forward to onBackPressed.
     */
    fun perform() {
        when (tag) {
            0 -> {
                dispatcher.onBackPressed()
            }
            1 -> {
                // Tag 1 ends the current callback's handling by clearing inProgressCallback.
                if (dispatcher.inProgressCallback == null) {
                    // Looks up the last enabled callback; the result is not used.
                    dispatcher.callbacks.lastOrNull { (it as BackCallback).isEnabled }
                }
                // This is cleared even when no enabled callback exists.
                dispatcher.inProgressCallback = null
            }
            else -> {
                dispatcher.onBackPressed()
            }
        }
    }
}
