/*
 * Draws one station as a card: its name in bold, then three filter chips in a row. Each chip shows
 * a remembered Boolean state that starts from the station's flags. A click goes to one of the
 * ToggleButton handlers, and each handler receives all three chip states.
 */
package app.station

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.callbacks.CallbackHandler
import app.model.rows.StationItem
import cz.melterel.etd.evmerio.R

/**
 * The ŽST dialog's card of one station (StationRowContent kind 0): its name and the three marks
 * of [StationItem._flags] (arrival, departure, passage), each a toggle (ToggleButtonA, B, C) that
 * stores the new marks and hands the station to [redrawStation].
 */
@Composable
fun StationCard(station: StationItem, redrawStation: CallbackHandler) {
    // The flags are read here during composition, but only the first creation of each state below
    // uses them.
    val flags = station._flags
    // The states are keyed by station, so a different station object (by equals) gets fresh states
    // seeded from its flags. The same station keeps the chip states across recompositions, even if
    // its flags change meanwhile.
    val buttonA = remember(station) { mutableStateOf(flags.isArrival) }
    val buttonB = remember(station) { mutableStateOf(flags.isDeparture) }
    val buttonC = remember(station) { mutableStateOf(flags.isPassage) }
    Card(Modifier.fillMaxWidth().padding(4.dp)) {
        Column(Modifier.padding(8.dp)) {
            Text(station.getDisplayName(), color = colorResource(R.color.textcolor), fontWeight = FontWeight.Bold)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each handler takes the three states positionally and in its own order (B, A, C
                // here; A, C, B and B, C, A below), so keep these orders when editing.
                StationMark("Příjezd", buttonA, ToggleButtonA(station, redrawStation, buttonB, buttonA, buttonC))
                StationMark("Odjezd", buttonB, ToggleButtonB(station, redrawStation, buttonA, buttonC, buttonB))
                StationMark("Průjezd", buttonC, ToggleButtonC(station, redrawStation, buttonB, buttonC, buttonA))
            }
        }
    }
}

/**
 * The chip's look follows the state's value, not the click itself, and whatever onClick returns is
 * dropped.
 */
@Composable
private fun StationMark(label: String, selected: MutableState<Boolean>, onClick: () -> Any?) {
    FilterChip(selected.value, { onClick() }, { Text(label) })
}
