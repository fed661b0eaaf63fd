@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import vehicle.VehicleDetailCard
import app.vv.ui.VvDetailItem
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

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
        val sized = with(BoxScopeInstance) { Modifier.fillMaxWidth(1.0f).matchParentSize() }
        // backgroundColor goes into the modifier, while cardColor is passed to the card itself.
        val modifier = sized.background(Color(backgroundColor.toULong()), RectangleShape)
        // The changed flags are a fixed constant rather than derived from changed, and the scope
        // is unused.
        VehicleDetailCard(modifier, cardColor, moveUp, vehicle, moveDown, openDetail, item, deleteHv, composer, 2097152)
    }
}
