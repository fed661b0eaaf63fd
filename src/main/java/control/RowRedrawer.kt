package control

import app.model.rows.RailItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Rows whose look changed (highlight, lock, expanded km, marked crossing); the list redraws each. */
class RowRedrawer {
    private val _rows = MutableSharedFlow<RailItem>(extraBufferCapacity = 64)
    val rows: SharedFlow<RailItem> = _rows.asSharedFlow()

    fun refresh(row: RailItem) {
        _rows.tryEmit(row)
    }
}
