package app.spo.cancelled

import app.model.rows.RailItem
import app.model.rows.StationItem
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.model.SPOAcquaintedController
import cz.melterel.etd.xmlttp.model.row.NoteData

/**
 * Several single-argument mappings in one class; [kind] selects which one is applied.
 */
class SpoMappingFunction(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each kind casts without checking, so an item of the wrong type throws ClassCastException.
     * Kinds 1 and 7 only check the type and return Unit; any kind outside 0..7 formats id, track
     * name and the day the document is valid for (SPOMetaData's description).
     */
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            0 -> (item as SPOMetaData).trackName
            1 -> {
                item as RailItem
                Unit
            }
            2 -> item as String
            3 -> SPOAcquaintedController.mapInstructionId(item as String)
            4 -> "${(item as NoteData).noteText} --"
            5 -> ((item as StationItem).getDisplayName())
            6 -> (item as String)
            7 -> {
                item as Boolean
                Unit
            }
            else -> (item as SPOMetaData).let { "${it.id} - ${it.trackName} - ${it.validForDate}" }
        }
    }
}
