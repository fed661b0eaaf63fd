/*
 * Draws the bar as a Compose box whose text follows the split ratio from the layout view model's
 * state flow and the alert from the fragment view model's LiveData. Horizontal drags add up in a
 * remembered offset. When a drag stops, the offset's sign picks the ratio, which is saved to the
 * settings, sent to the layout view model, and the offset is reset for the next drag.
 */
package layoutratio

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.alerts.AlertType
import app.stations.SettingsPrefs
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import dialogsection.DialogRatio

/**
 * The bar under the timetable list. Dragged sideways it sets the split between the timetable and
 * the side panel (right: 60/40, left: 50/50), kept under "layout_ratio" as XMLFragment reads it at
 * start; while a station's report obligation is on show, it names the station.
 */
@Composable
fun DragBarAlertView(viewModel: XmlFragmentViewModel, splitViewLayout: MainXMLTTPViewModel) {
    val ratio by splitViewLayout.flowState.collectAsState()
    val alert by viewModel.alertState.alert.observeAsState()
    // Only the sign of the net drag counts, so a drag that ends where it started (0) picks 50/50,
    // as a leftward one does.
    var dragged by remember { mutableFloatStateOf(0f) }
    val context = LocalContext.current
    val state = rememberDraggableState { dragged += it }
    Box(
        Modifier.fillMaxWidth().height(28.dp).background(Color.DarkGray)
            .draggable(state, Orientation.Horizontal, onDragStopped = {
                val next = if (dragged > 0) DialogRatio.RATIO_60_40 else DialogRatio.RATIO_50_50
                dragged = 0f
                SettingsPrefs(context).prefs.edit().putString("layout_ratio", next.name).apply()
                splitViewLayout.sendEvent(next)
            }),
        contentAlignment = Alignment.Center
    ) {
        // Any null along the chain, or an alert of type NONE, leaves no station, so the ratio text
        // shows in white.
        val station = alert?.takeIf { it.type != AlertType.NONE }?.item?.columns?.columnName?.nameText
        // The percent is scaled and cut to whole numbers, so 0.6 shows as "60 : 40".
        val left = (ratio.percent * 100).toInt()
        Text(station ?: "$left : ${100 - left}", color = if (station != null) Color.Yellow else Color.White)
    }
}
