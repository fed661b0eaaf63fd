/*
 * Runs one of three click actions, chosen by id, on two captured values whose types depend on id.
 * id 0 flips an item's favorite flag, and id 1 opens a drawer from a coroutine. Any other id logs
 * the confirmed list and forwards its names.
 */
package app.spo.ui

import actions.ItemsAction
import androidx.compose.material3.DrawerState
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.model.SPOCheckedResponseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.callbacks.ValueMapper
import spo.model.SpoTrackline

// Click handler shared by several actions; id selects which one runs.
class MultiActionLambda0(
    private val first: Any,
    private val id: Int,
    private val second: Any,
) : Function0<Unit> {

    override fun invoke() {
        when (id) {
            0 -> {
                val itemsAction = first as ItemsAction
                val item = second as SpoTrackline
                // Reads isFav when clicked, so repeated clicks alternate the favorite state.
                itemsAction.toggleFavorite.invoke(!item.isFav, item)
            }
            1 -> {
                val scope = first as CoroutineScope
                val drawerState = second as DrawerState
                // open() suspends, so it runs in a coroutine launched on the captured scope.
                scope.launch { drawerState.open() }
            }
            else -> {
                val currentSPOList = first as List<SPOCheckedResponseItem>
                val acqTrack = second as (List<String?>, Boolean) -> Unit
                Logger.userInput("User clicked on Potrvrdit seznámení with items: " + currentSPOList.joinToString(transform = ValueMapper(8) as (SPOCheckedResponseItem) -> CharSequence))
                // Passes the names in list order, with false as the flag.
                acqTrack(currentSPOList.map { it.name }, false)
            }
        }
    }
}
