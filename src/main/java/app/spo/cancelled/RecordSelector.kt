/*
 * Maps one untyped value to a track name, a record id, a null test or a labelled string, depending
 * on the kind number. Kinds outside 0 to 3 treat the argument as a map entry with a String key and
 * write it as key, colon and value.
 */
package app.spo.cancelled

import cz.melterel.etd.xmlttp.model.SpoRecords
import spo.model.SpoRecord
import spo.transfer.TransferResult

class RecordSelector(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as TransferResult
                return p1.metaData.trackName
            }

            1 -> {
                p1 as SpoRecord
                return SpoRecords.extractRecordId(p1)
            }

            2 -> {
                // Kind 2 is the only kind with no cast, so it accepts any argument, null included.
                return p1 == null
            }

            3 -> {
                p1 as TransferResult
                val metaData = p1.metaData
                // Example: track "A" gives "A - " followed by the text form of its validForDate.
                return metaData.trackName + " - " + metaData.validForDate
            }
        }

        val entry = p1 as Map.Entry<*, *>
        val key = entry.key as String
        val value = entry.value as xb.j
        val builder = StringBuilder()
        // yb.u_2.a is called with the key and the builder, and then ':' and the value's text are
        // appended to that same builder.
        yb.u_2.a(key, builder)
        return builder.append(':').append(value)
            .toString()
    }
}
