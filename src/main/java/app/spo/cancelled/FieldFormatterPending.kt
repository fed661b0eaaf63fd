package app.spo.cancelled

import app.model.rows.RailItem
import cz.melterel.etd.model.database.tables.QualifiersRepository
import cz.melterel.etd.xmlttp.model.DailyValidity
import cz.melterel.etd.xmlttp.model.SPOValidity

/*
 * FieldFormatter's kinds 1-3, moved aside unchanged: QualifiersRepository.asCharSequence,
 * SPOValidity.formatValidity and RailItem.kmPositionKey exist nowhere. Each goes back into the
 * formatter's `when` with what it calls. Out of the build.
 */
internal fun fieldFormatterPending(kind: Int, p1: Any?): Any? {
        when (kind) {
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
                // The trailing ", " lets results be concatenated. For example, key 12.5 gives
                // "12.5, ".
                return "${railItem.kmPositionKey}, "
            }

        }
        return null
}
