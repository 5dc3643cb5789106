package androidx.activity

/**
 * Both tags call d() on the receiver.
 */
class d0_2(receiver: e0_2, @JvmField val a: Int) :
    kotlin.jvm.internal.h_2(
        0,
        receiver,
        e0_2::class.java,
        "updateEnabledCallbacks",
        "updateEnabledCallbacks()V"
    ),
    () -> Any? {
    override fun invoke(): Any? {
        when (a) {
            0 -> {
                (receiver as e0_2).d()
            }
            else -> {
                (receiver as e0_2).d()
            }
        }

        return Unit
    }
}
