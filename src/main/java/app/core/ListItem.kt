package app.core

import vv.RowType

/**
 * One row of a vehicle list (VV) laid out as two label/value pairs, or a separator line when
 * [row] says so (then [data] is null).
 */
class ListItem(
    val data: Pair<Pair<String, String?>, Pair<String, String?>>? = null,
    val row: RowType = RowType.PAIRS
)
