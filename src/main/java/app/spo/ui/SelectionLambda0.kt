/*
 * Runs one of three actions chosen by id and returns its result as Any. ids 0 and 1 act on item
 * callbacks and return Unit. Any other id builds and returns a z_2 from a name and the entries of
 * a captured A_2.
 */
package app.spo.ui

import actions.ItemsAction
import cz.melterel.etd.spo.model.SPOCheckedResponseItem
import spo.model.SpoTrackline
import wb.A_2
import wb.n0_2
import wb.z_2

// Action shared by several callers; id selects which one runs.
class SelectionLambda0(
    private val first: Any,
    private val id: Int,
    private val second: Any,
) : Function0<Any> {

    override fun invoke(): Any {
        when (id) {
            0 -> {
                val itemsAction = first as ItemsAction
                val item = second as SpoTrackline
                // Flips the favorite flag from the isFav value read at call time.
                itemsAction.toggleFavorite.invoke(!item.isFav, item)
                return Unit
            }
            1 -> {
                val acqTrack = first as (List<String?>) -> Unit
                val currentSPOList = second as List<SPOCheckedResponseItem>
                acqTrack(currentSPOList.map { it.name })
                return Unit
            }
            else -> {
                val serializer = first as A_2
                val values = serializer.a_3
                val serialName = second as String
                // Sized by the entry count, then given one k call per entry name, in order.
                val descriptor: n0_2 = z_2(serialName, values.size)
                for (value in values) {
                    descriptor.k(value.name, false)
                }
                return descriptor
            }
        }
    }
}
