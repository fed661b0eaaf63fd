package app.trainsearch.search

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
 * train again ([onSelect]), the button clears the list ([onClear]). Nothing shows while it is empty.
 */
@Composable
fun FavoriteTrainList(favoriteTrains: List<FavoriteTrain>, onSelect: (FavoriteTrain) -> Unit, onClear: () -> Unit) {
    if (favoriteTrains.isEmpty()) return
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Naposledy hledané vlaky", Modifier.weight(1f))
            TextButton(onClick = onClear) { Text("Smazat") }
        }
        HorizontalDivider()
        for (train in favoriteTrains.sortedByDescending { it.numOfSearch }) {
            Text(
                train.trainNumber.toString(),
                Modifier.fillMaxWidth().clickable { onSelect(train) }.padding(vertical = 12.dp),
            )
        }
    }
}
