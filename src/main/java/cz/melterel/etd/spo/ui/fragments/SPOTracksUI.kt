package cz.melterel.etd.spo.ui.fragments

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import actions.ItemsAction
import app.spo.ui.ItemComposeLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.ui.SPOXMLDetailActivity
import cz.melterel.etd.spo.ui.viewmodel.SPOTracksViewModel
import spo.model.SpoTrackline

/**
 * The SPO list: the favourite tracklines ([assignedSpo]) first, then the others ([unassignedSpo]);
 * each group of a track's overlapping SPO in time order, with its star (favourite), a mark on those
 * opened before (the history) and "Otevřít", which hands the group's SPO detail in timeline order
 * to [showSpoTimelineOrder].
 */
@Composable
fun SPOTracksUI(
    spoOverlaps: List<List<SpoTrackline>>,
    showSpoTimelineOrder: (Intent) -> Unit,
    assignedSpo: Set<Int>,
    unassignedSpo: Set<Int>,
) {
    val viewModel: SPOTracksViewModel = viewModel()
    val context = LocalContext.current
    val history by viewModel.historyItems.collectAsState()
    val visited = history.mapTo(HashSet()) { it.id }
    val itemsAction = remember(viewModel) { ItemsAction(viewModel::toggleFavorite) }
    LazyColumn(Modifier.fillMaxSize().padding(8.dp)) {
        if (spoOverlaps.isEmpty()) item { Text("Žádná SPO") }
        for ((title, ids) in listOf("Oblíbené" to assignedSpo, "Ostatní SPO" to unassignedSpo)) {
            val groups = spoOverlaps.filter { group -> group.any { it.id in ids } }
            if (groups.isEmpty()) continue
            item { Text(title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 8.dp)) }
            items(groups) { group ->
                Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Column(Modifier.padding(8.dp)) {
                        group.forEach { track -> ItemComposeLambda(track, true, track.id in visited, itemsAction, 0)(currentComposer, 0) }
                        Button(onClick = { showSpoTimelineOrder(timelineOrderIntent(context, group)) }) { Text("Otevřít") }
                    }
                }
            }
        }
    }
}

/** The SPO detail of [group] in time order, as the list's other openers put it ("meta_data_list", "tracks"). */
internal fun timelineOrderIntent(context: Context, group: List<SpoTrackline>): Intent =
    Intent(context, SPOXMLDetailActivity::class.java)
        .putParcelableArrayListExtra("meta_data_list", ArrayList(group.map { SPOMetaData(it.id.toString(), it.name, it.validFrom) }))
        .putStringArrayListExtra("tracks", ArrayList(group.map { it.id.toString() }))
