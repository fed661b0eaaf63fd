package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.spo.ui.SpoRecordLambda
import app.ui.util.ToggleButton
import app.pdfdetail.ListStateLastItemAction
import spo.model.SpoRecord

/**
 * The track chips above the SPO records: "Vše" (all) and one chip a track; a chip shows the
 * acquaintance mark when every record of its tracks is read.
 */
@Composable
fun TrackFilter(records: List<SpoRecord>, selected: String, onSelect: (String) -> Unit) {
    val tracks = records.map { it.trackName }.distinct()
    LazyRow(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        item {
            ToggleButton(text = "Vše", isSelected = selected == "Vše", hasAcquaintanceMark = records.all { it.isAcq }) { onSelect("Vše") }
        }
        items(tracks) { track ->
            ToggleButton(
                text = track,
                isSelected = selected == track,
                hasAcquaintanceMark = records.filter { it.trackName == track }.all { it.isAcq }
            ) { onSelect(track) }
        }
    }
}

/**
 * The SPO records, one row each (the first commit's SpoRecordLambda: number, stations, speed, text,
 * read mark; with [showToggle] a "Platí" box that hands the record and its new state to
 * [onRecordToggle]). [onEnd] learns whether the list is scrolled to its last record. [header] is
 * shown above the rows when given.
 */
@Composable
fun RecordList(
    state: LazyListState,
    records: List<SpoRecord>,
    showToggle: Boolean,
    onEnd: (Boolean) -> Unit,
    header: String?,
    onRecordToggle: (SpoRecord, Boolean) -> Unit
) {
    // read to its end: the last record wholly on show (the first commit's ListStateLastItemAction)
    val atEnd by remember(state) { derivedStateOf(ListStateLastItemAction(state)) }
    LaunchedEffect(atEnd) { onEnd(atEnd) }
    LazyColumn(state = state, modifier = Modifier.fillMaxWidth()) {
        if (header != null) item { Text(text = header, fontSize = 20.sp, modifier = Modifier.padding(8.dp)) }
        items(records.filter { it.instructionId != "0" }) { record ->
            SpoRecordLambda(record, showToggle, false, { onRecordToggle(it, it.isActive) }, 0)(currentComposer, 0)
            HorizontalDivider()
        }
    }
}

/**
 * "Potvrdit seznámení": confirms reading the unread records of the chosen track ("Vše": of all
 * tracks), one by one through [acqTrack]. It can be pressed once the list was read to its end
 * ([showAll]).
 */
@Composable
fun AcqTrackSection(records: List<SpoRecord>, selected: String, showAll: Boolean, acqTrack: (SpoRecord) -> Unit) {
    val unread = records.filter { !it.isAcq && (selected == "Vše" || it.trackName == selected) }
    Row(Modifier.fillMaxWidth().padding(8.dp)) {
        Button(enabled = showAll && unread.isNotEmpty(), onClick = { unread.forEach(acqTrack) }, modifier = Modifier.fillMaxWidth()) {
            Text(text = if (unread.isEmpty()) "Seznámeno" else "Potvrdit seznámení")
        }
    }
}

/** The frame of an SPO validity's dates (app.validity2.renderDateRow): a little space around them. */
@Composable
fun DateTextContainer(content: @Composable () -> Unit) {
    Box(Modifier.padding(horizontal = 4.dp, vertical = 2.dp)) { content() }
}
