package app.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The search fields of the admin tabs (by train, by user): the keyboard's search (or done) key
 * searches as the tab's search button does.
 */
class EditorActionListener(private val fragment: BaseSearchFragment<*>) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) return false
        if (fragment is SearchTabAFragment) fragment.onSearchClicked() else (fragment as SearchTabBFragment).onSearchClicked()
        return true
    }
}
