/*
 * Picks a formatting rule by a fixed kind number and turns one untyped value into a display value,
 * casting the argument to the type that kind expects. If the argument has a different type, the
 * cast throws. Kinds 0 to 6 return from the when block, and any other kind treats the argument as
 * a DailyValidity and shows its time range.
 */
package app.spo.cancelled

import app.map4.TrackItem
import app.model.rows.RailItem
import cz.melterel.etd.model.database.tables.QualifiersRepository
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.xmlttp.model.DailyValidity
import cz.melterel.etd.xmlttp.model.SPOValidity

class FieldFormatter(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val text = p1 as String
                return text
            }

            1 -> {
                val string = p1 as String
                return QualifiersRepository.asCharSequence(string)
            }

            2 -> {
                p1 as DailyValidity
                return SPOValidity.formatValidity(p1)
            }

            3 -> {
                val railItem = p1 as RailItem
                // Each result ends in ", ", so results put one after another read as a
                // comma-separated run.
                return "${railItem.stripped}, "
            }

            4 -> {
                p1 as String
                // Kind 4 only checks that the argument is a String and gives back Unit, not text.
                return Unit
            }

            5 -> {
                val metaData = p1 as SPOMetaData
                return metaData.trackName
            }

            6 -> {
                val trackItem = p1 as TrackItem
                // Example: a track named "A" with id 3 gives "A(3)".
                return "${trackItem.name}(${trackItem.id})"
            }
        }

        p1 as DailyValidity

        // Fallback for every kind outside 0 to 6: the two times are joined with " - ", so "08:00"
        // and "16:00" give "08:00 - 16:00".
        return p1.validTimeFrom + " - " + p1.validTimeTo
    }
}
