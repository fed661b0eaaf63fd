@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.trainsearch.search

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import app.search.screen.TrainListBuilder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.melterel.etd.model.database.tables.FavoriteTrain

/**
 * The searched (favourite) trains under the search form, most searched first: a tap searches the
 * train's number again ([onSelect]), the button clears the list ([onClear]). Nothing shows while it is empty.
 */
@Composable
fun FavoriteTrainList(favoriteTrains: List<FavoriteTrain>, onSelect: (Int) -> Unit, onClear: () -> Unit) {
    if (favoriteTrains.isEmpty()) return
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Naposledy hledané vlaky", Modifier.weight(1f))
            TextButton(onClick = onClear) { Text("Smazat") }
        }
        HorizontalDivider()
        // TrainListBuilder: one TrainItemContent a train: a first tap marks it, a second searches it again
        val selected = remember { mutableIntStateOf(0) as ParcelableSnapshotMutableIntState }
        val trains = ArrayList(favoriteTrains.sortedByDescending { it.numOfSearch })
        val density = if (LocalConfiguration.current.smallestScreenWidthDp < 600) 0.45f else 0.3f
        LazyColumn(Modifier.heightIn(max = 400.dp), content = TrainListBuilder(trains, onSelect, selected, density))
    }
}
