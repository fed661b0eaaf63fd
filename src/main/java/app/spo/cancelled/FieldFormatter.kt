package app.spo.cancelled

import app.map4.TrackItem
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.xmlttp.model.DailyValidity

/**
 * The kind value selects the branch. p1 must match that branch's cast, or a ClassCastException is
 * thrown. Kinds 1-3 wait in FieldFormatterPending.kt until what they call is in the build.
 */
class FieldFormatter(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val text = p1 as String
                return text
            }

            4 -> {
                p1 as String
                return Unit
            }

            5 -> {
                val metaData = p1 as SPOMetaData
                return metaData.trackName
            }

            6 -> {
                val trackItem = p1 as TrackItem
                // For example, name "A" with id 7 gives "A(7)".
                return "${trackItem.name}(${trackItem.id})"
            }
        }

        // This is the fallback for kinds outside 0..6, and the input must be a DailyValidity.
        p1 as DailyValidity

        return p1.validTimeFrom + " - " + p1.validTimeFrom
    }
}
