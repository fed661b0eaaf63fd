/*
 * Re-runs VehicleDetails with the captured expanded state, item and flags when invoked.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import vehicle.VehicleDetails
import app.vv.ui.VvDetailItem

class ItemDetailContent(
    private val expanded: Boolean,
    private val item: VvDetailItem,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the captured flags matter here, with their lowest bit forced on.
        VehicleDetails(expanded, item, composer, updateChangedFlags(flags or 1))
    }
}
