/*
 * Converts a value by kind: 0 casts it to String, 1 reads SpoRecord.instructionId, 2 returns it
 * unchanged, and any other kind casts it to String and returns Unit.
 */
package app.crossing

import spo.model.SpoRecord

class ValueMapper (private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
    when (kind) {
        0 -> p1 as String
        1 -> (p1 as SpoRecord).instructionId
        2 -> p1
        else -> {
            p1 as String
            Unit
        }

    }
}
