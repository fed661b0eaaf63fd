/*
 * Replays a VehicleCard call with captured layout, position, expanded and editing state, vehicle
 * text fields, item and the move, open and delete callbacks.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import vehicle.VehicleCard
import app.vv.ui.VvDetailItem

class VehicleItemContent(
    private val modifier: Modifier,
    private val isFirst: Boolean,
    private val isLast: Boolean,
    private val isExpanded: Boolean,
    private val isEditing: Boolean,
    private val zkv: String,
    private val vehicle: String,
    private val line: String,
    private val zkvRegime: String,
    private val doorSystem: String,
    private val item: VvDetailItem,
    private val moveUp: (String) -> Unit,
    private val moveDown: (String) -> Unit,
    private val openDetail: (String) -> Unit,
    private val deleteHv: (String) -> Unit,
    private val flags: Int,
    private val flags1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Two flag words are passed: the first gets its lowest bit set, the second only goes
        // through updateChangedFlags; the incoming changed argument is ignored.
        VehicleCard(
            modifier, isFirst, isLast, isExpanded, isEditing, zkv, vehicle, line, zkvRegime, doorSystem, item,
            moveUp, moveDown, openDetail, deleteHv, composer, updateChangedFlags(flags or 1), updateChangedFlags(flags1)
        )
    }
}
