package app.station

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import app.callbacks.CallbackHandler
import app.model.rows.StationItem
import app.settings.callbacks.SettingsListCallback

/**
 * The ŽST dialog's list: one card a station (SettingsListCallback's list content over
 * StationRowContent kind 0), opened at [closestIndex] (the station nearest the train; -1 when none
 * is known); a card's marks hand the station to [onSelect].
 */
@Composable
fun StationList(stations: List<StationItem>, closestIndex: Int, onSelect: CallbackHandler) {
    val listState = rememberLazyListState(closestIndex.coerceAtLeast(0))
    LazyColumn(state = listState, content = SettingsListCallback(stations, 2, onSelect))
}
