/*
 * Picks one of thirteen mappings by kind number and turns one untyped value into a derived value,
 * casting the argument to the type that kind expects. Kinds outside 0 to 12 check that the
 * argument is a List and give back Unit. If the argument has a different type, the cast throws.
 * Kinds 1, 3 and 11 and the fallback use only the argument's type, not its content, and return
 * either a fixed separator or Unit.
 */
package app.spo.cancelled

import android.bluetooth.BluetoothDevice
import app.model.rows.PositionedRailItem
import app.model.rows.Speedometer
import cz.melterel.etd.model.database.tables.EtcsContentEntity
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.model.SPOAcquaintedController
import cz.melterel.etd.xmlttp.model.row.NoteData

class RecordMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val metaData = p1 as SPOMetaData
                return metaData.trackName
            }

            1 -> {
                p1 as Int
                // Every Int gives the same ", " separator.
                return ", "
            }

            2 -> {
                val text = p1 as String
                // Kinds 2, 10 and 12 all return the string exactly as given.
                return text
            }

            3 -> {
                p1 as BluetoothDevice
                return Unit
            }

            4 -> {
                val etcsContentEntity = p1 as EtcsContentEntity
                return etcsContentEntity.etcsTrackName
            }

            5 -> {
                return SPOAcquaintedController.toCharSequenceItem(p1 as String)
            }

            6 -> {
                val noteData = p1 as NoteData
                // Example: note text "Stop" gives "Stop --".
                return noteData.noteText + " --"
            }

            7 -> {
                val railItem = p1 as PositionedRailItem
                return railItem.kmPosition
            }

            8 -> {
                val element = p1 as Ma.h_2
                // The element is returned when it is also a coroutines.B; otherwise the result is
                // null.
                return element as? coroutines.B
            }

            9 -> {
                val speedometer = p1 as Speedometer
                // Example: a speedometer named "S1" with speedD 80 gives "S1 - 80".
                return "${speedometer.name} - ${speedometer.speedD}"
            }

            10 -> {
                val text = p1 as String
                return text
            }

            11 -> {
                p1 as ub.a_2
                return Unit
            }

            12 -> {
                val text = p1 as String
                return text
            }
        }

        p1 as List<*>
        return Unit
    }
}
