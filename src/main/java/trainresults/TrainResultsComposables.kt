/*
 * Renders the search result as a lazy list of trains, each row sending its taps to the online or
 * offline handlers of the actions by the offline flag, with a message when nothing was found and a
 * new-search button below.
 */
package trainresults

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.evmerio.TrainInfo
import app.search.screen.TrainResultsScreenData
import app.ui.actions.PaIdentsActions

/** The Compose search's found trains. */
object TrainResultsComposables {
    /**
     * The found trains of [data], one row a train: a tap opens its XML timetable, the button its
     * PDF ([offline]: from their stored files), through [actions]; then the way back to a new
     * search (data.onNewSearchTrain).
     */
    @Composable
    fun TrainResultsScreen(data: TrainResultsScreenData, actions: PaIdentsActions, offline: Boolean) {
        // Elements that are not TrainInfo are dropped, so a list holding only other objects counts
        // as empty.
        val trains = data.trains.filterIsInstance<TrainInfo>()
        // The message appears above the then-empty list rather than replacing it, and the
        // new-search button still follows.
        if (trains.isEmpty()) Text("Vlak nebyl nalezen", modifier = Modifier.padding(vertical = 8.dp))
        LazyColumn {
            items(trains) { train ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable {
                        // The same flag also picks the PDF button's handler, so one row never
                        // mixes online and offline sources.
                        if (offline) actions.onXMLClickOffline(train) else actions.onXMLClick(train)
                    }.padding(vertical = 8.dp),
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        // A missing type or number prints as empty text, e.g. type null and number
                        // 123 gives " 123".
                        Text("${train.type.orEmpty()} ${train.number ?: ""}")
                        Text("${train.via.orEmpty()} – ${train.destination.orEmpty()}")
                    }
                    TextButton(onClick = {
                        if (offline) actions.onOpenPDFClickOffline(train) else actions.onOpenPDFClick(train)
                    }) { Text("PDF") }
                }
                HorizontalDivider()
            }
        }
        Button(onClick = { data.onNewSearchTrain() }, modifier = Modifier.padding(vertical = 8.dp)) { Text("Nové hledání") }
    }
}
