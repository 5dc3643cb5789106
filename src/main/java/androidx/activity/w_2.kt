package androidx.activity

import androidx.fragment.app.o0_2

import kotlin.jvm.internal.Lambda

/**
 * Back-event handler over the receiver's callback list b; c holds the current callback.
 */
class w_2(@JvmField val b: e0_2, @JvmField val a: Int) :
    Lambda<Any?>(1),
    (Any?) -> Any? {

    fun a(backEvent: b_2) {
        when (a) {
            0 -> {
                // Tag 0 selects the last enabled callback as the current one, or null if none is
                // enabled.
                b.c = b.b.lastOrNull { (it as o0_2).a } as o0_2?
            }

            else -> {
                if (b.c == null) {
                    // Looks up the last enabled callback; the result is not used.
                    b.b.lastOrNull { (it as o0_2).a }
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> {
                a(p1 as b_2)
            }

            else -> {
                a(p1 as b_2)
            }
        }

        return Unit
    }
}
