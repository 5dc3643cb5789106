package androidx.activity

import androidx.fragment.app.o0_2

import kotlin.jvm.internal.Lambda

/**
 * The tag only changes what perform() does.
 */
class x_2(@JvmField val b: e0_2, @JvmField val a: Int) :
    Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        when (a) {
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

    fun perform() {
        when (a) {
            0 -> {
                b.b()
            }
            1 -> {
                // Tag 1 ends the current callback's handling by clearing c.
                if (b.c == null) {
                    // Looks up the last enabled callback; the result is not used.
                    b.b.lastOrNull { (it as o0_2).a }
                }
                b.c = null
            }
            else -> {
                b.b()
            }
        }
    }
}
