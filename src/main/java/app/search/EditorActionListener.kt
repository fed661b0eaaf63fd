package app.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The train-number field of the admin search by train: the keyboard's search (or done) key
 * searches as the tab's search button does.
 */
class EditorActionListener(private val fragment: SearchTabBFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) return false
        fragment.onSearchClicked()
        return true
    }
}
