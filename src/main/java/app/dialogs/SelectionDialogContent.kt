/*
 * Wraps IndexedSelectionContent in a 450 dp tall framed box. A horizontal two-colour gradient
 * fills a rounded background, and a white Surface inset by padding covers all but a thin rim, so
 * the gradient shows as a border. The constructor arguments pass straight through, with index
 * becoming the title number and onSelect the click handler.
 */
package app.dialogs

import app.callbacks.MultiActionCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cz.melterel.etd.evmerio.R
import ui.UiHelpers

class SelectionDialogContent(

    val index: Int,
    val items: MultiActionCallback,
    val onSelect: (index: Int) -> Unit,
    val indexState: MutableIntState,
    ) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {

        val gradient = listOf(
            Color(0xFFEB1C24),
            Color(0xFF022F65)
        )

        Box(
            modifier = Modifier
                .height(450.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        gradient
                    ),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(3.dp)
        ) {
            // The 13 dp corner radius is the outer 16 dp minus the 3 dp padding. This keeps the
            // inner curve parallel to the gradient edge, so the border stays 3 dp wide around the
            // corners.
            Surface(
                shape = RoundedCornerShape(13.dp),
                color = UiHelpers.getColor(
                    R.color.colorWhite

                ),
                tonalElevation = 8.dp
            ) {
                IndexedSelectionContent(
                    index,
                    items,
                    onSelect,
                    indexState,
                ).invoke(p1, p2)
            }
        }
    }
}
