/*
 * Draws the SPO dialog from a SPOXMLDialogState and sends every user step to SpoXmlDialogActions.
 * The only state it changes itself is the track chosen in the chips. The records are filtered by
 * that track into shown, which both the list and the confirm button use. The list's scroll
 * position is turned into an at-end flag and reported through onDialogStateChange. The button,
 * however, reads isAtEnd and alreadyScrolled back from dialogState, so it is enabled only after
 * the owner of that state has taken the report in.
 */
package ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.spo.ui.SpoRecordLambda
import app.ui.util.ToggleButton
import components.TrackFilter
import app.pdfdetail.ListStateLastItemAction
import cz.melterel.etd.evmerio.R
import ui.spo.FabMenuStateImpl
import ui.spo.SPOXMLDialogState
import ui.spo.SpoXmlDialogActions

/**
 * The timetable's SPO dialog: which records (the day's, cancelled, not for sale), the track chips,
 * the records with a "Platí" box each (unchecked: the driver marks the record cancelled), and
 * "Potvrdit seznámení", enabled once the list was read to its end, which confirms the shown records.
 */
@Composable
fun SpoXmlDialogComponent(dialogState: SPOXMLDialogState, actions: SpoXmlDialogActions) {
    val listState = rememberLazyListState()
    // "Vše" stands for every track: with it all records show, and with a track name only the
    // records whose trackName equals it show. rememberSaveable keeps the choice when the screen is
    // recreated.
    var track by rememberSaveable { mutableStateOf("Vše") }
    val shown = dialogState.records.filter { track == "Vše" || it.trackName == track }
    // read to its end: the last record wholly on show (the first commit's ListStateLastItemAction)
    val atEnd by remember(listState) { derivedStateOf(ListStateLastItemAction(listState)) }
    // Keyed on atEnd, so it runs on the first composition and again on each change, reporting
    // false as well as true.
    LaunchedEffect(atEnd) { actions.onDialogStateChange(atEnd) }
    Column(Modifier.fillMaxSize().background(colorResource(id = R.color.colorWhite))) {
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            // Selection follows dialogState.dialogType, so a tapped toggle shows as selected only
            // once the new type comes back in the state.
            listOf(FabMenuStateImpl.NORMAL to "SPO", FabMenuStateImpl.CANCELLED to "Zrušené", FabMenuStateImpl.NOTFORSALE to "Neprodejné")
                .forEach { (type, label) ->
                    ToggleButton(text = label, isSelected = dialogState.dialogType == type) { actions.onDialogConfigChange(type) }
                }
        }
        TrackFilter(dialogState.records, track) { track = it }
        // weight(1f) gives the list the height left over, which keeps the confirm button at the
        // bottom.
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            if (shown.isEmpty()) {
                Text(text = "BEZ OMEZENÍ", fontSize = 40.sp, modifier = Modifier.padding(16.dp))
            } else {
                LazyColumn(state = listState, modifier = Modifier.fillMaxWidth()) {
                    items(shown) { record ->
                        SpoRecordLambda(record, true, false, { actions.onToggleRecord(it, it.isActive) }, 0)(currentComposer, 0)
                        HorizontalDivider()
                    }
                }
            }
        }
        // Confirms the track-filtered records, not all of dialogState.records. With none shown,
        // the button stays disabled whatever the scroll flags say.
        Button(
            enabled = shown.isNotEmpty() && (dialogState.isAtEnd || dialogState.alreadyScrolled),
            onClick = { actions.onApplyFilter(shown, false) },
            modifier = Modifier.fillMaxWidth().padding(8.dp)
        ) {
            Text(text = "Potvrdit seznámení")
        }
    }
}
