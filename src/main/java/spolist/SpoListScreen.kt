/*
 * Shows SPO records from two untyped lists in one scrolling column, each as a tappable three-line
 * row with a divider under it.
 */
package spolist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import spo.model.SpoRecord

/**
 * The SPO records of the SPO test's first tab, one row each (number, track, stations, text), then
 * [extraRecords]; a tapped row's record goes to [onItemAction].
 */
@Composable
fun SpoListScreen(records: List<*>, onItemAction: (Any?) -> Any?, extraRecords: List<*>) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // The lists are joined before filtering, so order is kept; any element that is not an
        // SpoRecord, null included, is dropped and gets no row.
        items((records + extraRecords).filterIsInstance<SpoRecord>()) { record ->
            Column(modifier = Modifier.fillMaxWidth().clickable { onItemAction(record) }.padding(8.dp)) {
                // An empty trackName (its default) leaves the id followed by two spaces.
                Text(text = "${record.instructionId}  ${record.trackName}", fontSize = 18.sp)
                Text(text = "${record.firstTrackSectionName} – ${record.secondTrackSectionName}", fontSize = 16.sp)
                Text(text = record.bodyText, fontSize = 16.sp)
            }
            Divider()
        }
    }
}
