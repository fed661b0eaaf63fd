/*
 * Replays one VehicleDetailCard call from captured arguments: a modifier, card color, the item,
 * its vehicle string and the move, open and delete callbacks.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import vehicle.VehicleDetailCard
import app.vv.ui.VvDetailItem

class ItemRowContent(
    private val modifier: Modifier,
    private val cardColor: Long,
    private val moveUp: (String) -> Unit,
    private val vehicle: String,
    private val moveDown: (String) -> Unit,
    private val openDetail: (String) -> Unit,
    private val item: VvDetailItem,
    private val deleteHv: (String) -> Unit,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed parameter is ignored; captured flags are passed with the lowest bit set, so
        // 4 becomes 5 and 5 stays 5.
        VehicleDetailCard(modifier, cardColor, moveUp, vehicle, moveDown, openDetail, item, deleteHv, composer, updateChangedFlags(flags or 1))
    }
}
