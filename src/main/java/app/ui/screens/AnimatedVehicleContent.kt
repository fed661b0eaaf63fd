/*
 * Renders a VehicleDetailCard inside an animated-visibility block, combining a full modifier chain
 * with the stored backgroundColor and handing it, the card color, item, vehicle string and all
 * stored callbacks to the card.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import vehicle.VehicleDetailCard
import app.vv.ui.VvDetailItem

class AnimatedVehicleContent(
    private val backgroundColor: Long,
    private val cardColor: Long,
    private val moveUp: (String) -> Unit,
    private val vehicle: String,
    private val moveDown: (String) -> Unit,
    private val openDetail: (String) -> Unit,
    private val item: VvDetailItem,
    private val deleteHv: (String) -> Unit,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val sized = androidx.compose.foundation.layout.b_2.a.b(androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f))
        val modifier = androidx.compose.foundation.a_2.b(sized, backgroundColor, p0.O_2.a)
        // The scope and changed arguments are ignored; the same fixed flag value is passed on
        // every call.
        VehicleDetailCard(modifier, cardColor, moveUp, vehicle, moveDown, openDetail, item, deleteHv, composer, 2097152)
    }
}
