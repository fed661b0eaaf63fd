/*
 * A function object whose behaviour is fixed by kind at construction. It casts its argument and
 * returns a track name, a record key, the string itself, or Unit.
 */
package app.spo.cancelled

import cz.melterel.etd.xmlttp.model.IntentXmlData
import spo.model.SpoRecord

class SpoMappingFunction2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Kinds other than 0 to 4 act like kind 0, and an argument of the wrong type throws
        // ClassCastException.
        return when (kind) {
            0 -> (arg as cz.melterel.etd.spo.domain.SPOMetaData).trackName
            1 -> cz.melterel.etd.xmlttp.model.SpoRecords.extractRecordKey((arg as SpoRecord))
            2 -> { (arg as IntentXmlData); Unit }
            3 -> (arg as String)
            4 -> { (arg as String); Unit }
            else -> (arg as cz.melterel.etd.spo.domain.SPOMetaData).trackName
        }
    }
}
