/*
 * Re-filters the crossing adapter on each edit of the cross-number field, pairing the new text
 * with the km field's current text.
 */
package app.crossing

import android.text.Editable
import android.text.TextWatcher

class CrossNumberWatcher(
    private val dialog: CrossingChooserDialog,
    private val adapter: CrossingAdapter
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // unused
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Km comes from the dialog because s holds only this field's text.
        val km = dialog.editText1.text.toString()
        val cross = s.toString()
        adapter.filterCrossings(km, cross)
    }

    override fun afterTextChanged(s: Editable?) {
        // unused
    }
}
