package app.station

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.rows.StationItem
import cz.melterel.etd.evmerio.R

/**
 * The ŽST dialog's list: one line a station, opened at [closestIndex] (the station nearest the
 * train, shown bold; -1 when none is known); a click hands the station to [onSelect].
 */
@Composable
fun StationList(stations: List<StationItem>, closestIndex: Int, onSelect: (Any?) -> Unit) {
    val listState = rememberLazyListState(closestIndex.coerceAtLeast(0))
    LazyColumn(state = listState) {
        itemsIndexed(stations) { index, station ->
            Text(
                station.columns.columnName.nameText,
                Modifier.fillMaxWidth().clickable { onSelect(station) }.padding(12.dp),
                color = colorResource(R.color.textcolor),
                fontWeight = if (index == closestIndex) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}
