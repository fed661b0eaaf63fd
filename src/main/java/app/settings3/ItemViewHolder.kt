package app.settings3

import androidx.lifecycle.Observer

/**
 * The settings screen's observers: hands each value of a view-model state to [callback], one of the
 * merged dispatchers with the screen's kind (kind 0, the one kind the screen uses).
 */
class ItemViewHolder(val kind: Int, val callback: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
