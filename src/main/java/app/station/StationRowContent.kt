package app.station

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks.CallbackHandler
import app.imagepicker.ScreenComponents
import app.model.rows.StationItem
import app.ui.components.SelectionDropdown
import callbacks.StopCallback
import cz.melterel.etd.evmerio.R
import selection.SelectableItem
import selectionui.SelectableItemViews
import stopactions.AlternateStopForwarder
import stopactions.StopForwarder
import stopactions.StopSelectionCallback
import stops.StopEntry
import stopviews.StopViews

/**
 * Item content for the lazy lists of the station screens; [kind] picks the layout:
 *
 * - kind 0:    station row
 * - kind 1:    numbered stop with the target station selector
 * - otherwise: selectable item, marked when its key is in the set passed as [argument]
 * */
class StationRowContent(
    @JvmField val items: List<*>,
    @JvmField val argument: Any?,
    @JvmField val kind: Int,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // items must hold StationItem at every index when kind is 0, or this cast throws.
                val station = items[index] as StationItem
                StationCard(station, argument as CallbackHandler)
                HorizontalDivider()
            }

            1 -> {
                val stop = items[index] as StopEntry
                // index is zero-based, so index 2 gives a prefix starting "3. ".
                val prefix = "${index + 1}. \u017dKV "
                // Only the prefix gets the pushed style, so stop.name below is never styled.
                val title = buildAnnotatedString {
                    withStyle(SpanStyle(color = Color.Red)) { append(prefix) }
                    append(stop.name)
                }
                val base = Modifier
                Text(title, base.padding(4.dp), colorResource(R.color.textcolor), 20.sp, fontWeight = FontWeight.Bold)
                val spacing = 8.dp
                Spacer(base.height(spacing))
                val callback = argument as Function1<*, *>
                if (ScreenComponents.isMobile()) {
                    // The forwarder is rebuilt when callback changes, so it never holds an older
                    // callback.
                    val onChange = remember(callback) { AlternateStopForwarder(0, callback as StopCallback) }
                    StopViews.alternateStopDetails(stop, onChange)
                } else {
                    val onChange = remember(callback) { StopForwarder(0, callback as StopCallback) }
                    StopViews.stopDetails(stop, onChange)
                }
                HorizontalDivider(base.padding(vertical = spacing))

                // Full-width row with two half-width columns: label and target station selector
                Row(base.fillMaxWidth().padding(spacing), verticalAlignment = Alignment.CenterVertically) {
                    Column(base.weight(0.5f)) {
                        Text("C\u00edlov\u00e1 stanice \u017dKV: ", color = colorResource(R.color.textcolor), fontSize = 18.sp)
                    }
                    Column(base.weight(0.5f)) {
                        // The option list holds only the same string passed below as the current value.
                        val options = listOf("Nevybr\u00e1no")
                        // The stored callback does not depend on any argument, so it is written once and kept.
                        val onSelect = remember { StopSelectionCallback }
                        SelectionDropdown("Nevybr\u00e1no", options, onSelect)
                    }
                }
                HorizontalDivider(thickness = 3.dp, color = colorResource(R.color.textcolor))
            }

            else -> {
                val item = items[index] as SelectableItem
                val key = item.key
                // argument must be a Set for this kind; the row is marked exactly when it contains
                // item.key.
                SelectableItemViews.itemRow(item, (argument as Set<*>).contains(key))
            }
        }
    }
}
