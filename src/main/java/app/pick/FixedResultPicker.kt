/*
 * Supplies a SubchannelPicker that returns the same non-null PickResult for every request, with
 * tag only choosing the toString format.
 */
package app.pick

import app.checks.Preconditions
import app.rpc.PickResult
import app.rpc.SubchannelPicker
import app.strings.ToStringHelper
import common.GuavaHelpers

class FixedResultPicker(@JvmField val result: PickResult, @JvmField val tag: Int) : SubchannelPicker() {
    init {
        Preconditions.checkNotNull(result, "result")
    }

    /**
     * args is ignored; the result fixed at construction is returned.
     */
    override fun pick(args: Request?): PickResult {
        return this@FixedResultPicker.result
    }

    override fun toString(): String {
        // Tag 0 builds a helper-style string with the result labeled; any other tag gives
        // FixedResultPicker(result).
        return when(tag){
            0 -> {
                val helper: ToStringHelper = GuavaHelpers.toStringHelper(FixedResultPicker::class.java)
                helper.add(result, "result")
                helper.toString()
            }
            else -> "FixedResultPicker($result)"
        }

    }
}
