/*
 * Draws the record review screen for a list of SpoRecord items: download errors with a retry
 * button, tracks without records, a track filter, the filtered record list and a track acquisition
 * section. RecordsDialog keeps the filter choice and the showAll flag as local state. The filter
 * narrows what RecordList shows, while showAll is set from RecordList and passed on to
 * AcqTrackSection. DialogFrame wraps any content in the app theme.
 */
package ui.spo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme
import app.ui.util.SecondaryButton
import components.AcqTrackSection
import components.RecordList
import components.TrackFilter
import cz.melterel.etd.evmerio.R
import spo.model.SpoRecord

@Composable
fun DialogFrame(content: @Composable () -> Unit) {
    AppTheme(false, false) { content() }
}

/**
 * Same theme wrapper, but it lays the content out in a Column that carries the caller's modifier.
 */
@Composable
fun DialogFrame(modifier: Modifier, content: @Composable () -> Unit) {
    AppTheme(false, false) {
        Column(modifier) { content() }
    }
}

@Composable
fun ErrorsDialog(errors: List<String>, downloadAgain: () -> Unit){
    // Draws nothing when there are no errors, so callers may pass an empty list.
    if (errors.isEmpty()) return
    Column{
        Row(
            Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // joinToString uses its default comma-and-space separator, so ["A", "B"] gives "A, B".
            Text(
                text = "Nepodařilo se stahnout soubory pro tratě: ${errors.joinToString{it.toString()}}",
                color = colorResource(id = R.color.textcolor),
                fontSize = 18.sp
            )
            SecondaryButton(text = "Zkusit znovu", onClick = downloadAgain)
        }
        HorizontalDivider()
    }
}

@Composable
fun RecordsDialog(records: List<SpoRecord>, errors: List<String>, emptyTracks: List<String>,
    onDownloadAgain: () -> Unit, acqTrack: (SpoRecord) -> Unit, onRecordToggle: (SpoRecord, Boolean) -> Unit) {
    val listState = rememberLazyListState()
    // "Vše" means no track filter is applied
    var filterValue by rememberSaveable { mutableStateOf("Vše") }
    val showAll = remember { mutableStateOf(false) }
    // Keeps every record while the filter is "Vše"; otherwise it keeps only records whose
    // trackName equals the filter, so filter "T1" keeps the T1 records and drops the T2 ones.
    val showRecords = records.filter { rec ->
        filterValue != "Vše" && rec.trackName == filterValue || filterValue == "Vše"
    }
    Column(Modifier.fillMaxSize().background(colorResource(id = R.color.colorWhite))) {
        if (errors.isNotEmpty()) ErrorsDialog(errors, onDownloadAgain)
        if (emptyTracks.isNotEmpty()) Row(Modifier.fillMaxWidth().padding(8.dp)) {
            Text(text = "Prázdné tratě: ${emptyTracks.joinToString { "$it" }}", color = colorResource(id = R.color.textcolor), fontSize = 18.sp)
        }

        TrackFilter(records, filterValue) { filterValue = it }

        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The list is shown only if a visible record has an instructionId other than "0". If
            // every visible record has "0", or filtering leaves none, a large fixed text is shown
            // instead.
            if (showRecords.any { it.instructionId != "0" }){
                RecordList(listState, showRecords, false, { showAll.value = it }, null, onRecordToggle)
            }
            else{
                Row(
                    Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "BEZ OMEZENÍ", fontSize = 40.sp)
                }
            }
        }

        // Receives every record with a non-"0" instructionId, not just the filtered ones, together
        // with the current filter and showAll.
        AcqTrackSection(records.filter { it.instructionId != "0" }, filterValue, showAll.value, acqTrack)
    }
}
