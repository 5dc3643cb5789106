/*
 * Wraps the receiver's updateEnabledCallbacks() as a bound, no-argument function value, so holders
 * can run it later without naming the dispatcher.
 */
package androidx.activity

/**
 * Both tags call updateEnabledCallbacks() on the receiver.
 */
class UpdateCallbacksReference(receiver: BackDispatcher, @JvmField val tag: Int) :
    kotlin.jvm.internal.BoundFunctionReference(
        0,
        receiver,
        BackDispatcher::class.java,
        "updateEnabledCallbacks",
        "updateEnabledCallbacks()V"
    ),
    () -> Any? {
    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                (receiver as BackDispatcher).updateEnabledCallbacks()
            }
            else -> {
                (receiver as BackDispatcher).updateEnabledCallbacks()
            }
        }

        // Unit is returned to satisfy the () -> Any? function type.
        return Unit
    }
}
