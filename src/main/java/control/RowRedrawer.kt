package control

import app.model.rows.RailItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import androidx.lifecycle.asLiveData

/** Rows whose look changed (highlight, lock, expanded km, marked crossing); the list redraws each. */
class RowRedrawer {
    private val _rows = MutableSharedFlow<RailItem>(extraBufferCapacity = 64)
    val rows: SharedFlow<RailItem> = _rows.asSharedFlow()
    val updatedRow = rows.asLiveData()

    /** Rows that come into the list or leave it. */
    val insertedRow = androidx.lifecycle.MutableLiveData<RailItem>()
    val removedRow = androidx.lifecycle.MutableLiveData<RailItem>()

    fun refresh(row: RailItem) {
        _rows.tryEmit(row)
    }
}
