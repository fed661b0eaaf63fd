/*
 * Replays a VehicleDetailsStatic call with its captured expanded state, item and flags.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import vehicle.VehicleDetailsStatic
import app.vv.ui.VvDetailItem

class ItemDeleteContent(
    private val expanded: Boolean,
    private val item: VvDetailItem,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Ignores the changed argument; the stored flags always get their lowest bit set.
        VehicleDetailsStatic(expanded, item, composer, updateChangedFlags(flags or 1))
    }
}
