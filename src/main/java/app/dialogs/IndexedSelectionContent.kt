/*
 * Lays out a selection dialog body in a centred column. The column holds a numbered title, an
 * index selector that shows the current value of indexState, an optional notice, and action
 * buttons that report clicks through onClick.
 */
package app.dialogs

import app.callbacks.MultiActionCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import vehicle.ui.VehicleUiUtils

class IndexedSelectionContent(
    val number: Int,
    val items: MultiActionCallback,
    val onClick: (Int) -> Unit,
    val indexState: MutableIntState,
) :
    Function2<Composer, Int, Unit> {
    val enabled: Boolean = true

    override fun invoke(p1: Composer, p2: Int) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VehicleUiUtils.NumberTitle(number.toString())
            // Reading intValue here ties this composition to the state, so a change to indexState
            // redraws the selector.
            VehicleUiUtils.IndexSelector(indexState.intValue, items)
            if (!enabled) {
                Text(text = "Soubor nebyl stažen s TTP prvky - zkuste znovu za pár minut ")
            }
            // remember keyed on onClick keeps the same wrapper lambda across recompositions and
            // builds a new one only when a different onClick arrives.
            val callback = remember(onClick) { { value: Int -> onClick(value) } }
            VehicleUiUtils.ActionButtons(callback)
        }
    }
}
