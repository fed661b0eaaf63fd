package app.home

import app.model.rows.DetailCallbacks
import app.model.rows.RailItem

/** One set of rows for the timetable list: the rows, their order and whether they take the D3 layouts. */
data class XmlListState(
    val items: List<RailItem>,
    val listSorting: DetailCallbacks,
    val loadingCabin: Boolean
)
