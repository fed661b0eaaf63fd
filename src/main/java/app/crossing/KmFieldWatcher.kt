/*
 * Re-filters the crossing adapter on each km-field edit, combining the new km text with whatever
 * the cross-number field currently holds.
 */
package app.crossing

import android.text.Editable
import android.text.TextWatcher

class KmFieldWatcher(
    private val dialog: CrossingChooserDialog,
    private val adapter: CrossingAdapter
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // unused
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val km = s.toString()
        // Taken from the dialog because s carries only the km field's text.
        val cross = dialog.editText2.text.toString()
        adapter.filterCrossings(km, cross)
    }

    override fun afterTextChanged(s: Editable?) {
        // unused
    }
}
