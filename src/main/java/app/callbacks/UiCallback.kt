package app.callbacks

import android.view.View
import android.widget.Button
import cz.melterel.etd.launch.pictureactivity.PictureActivity
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

/**
 * Single-argument callback; [kind] selects the behaviour and [target] is the object it acts on.
 */
class UiCallback(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    /**
     * The List<Any?> cast in kind 1 and the function-type casts cannot be checked at runtime, so
     * the warning is suppressed here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Each kind casts target and p1 to one fixed type, so a caller passing the wrong type or a
        // null where none is allowed gets an exception. The kinds whose screens are not in the build
        // yet wait in UiCallbackPending.kt.
        when (kind) {
            1 -> (target as SearchFragmentViewModel).searchResults = p1 as List<Any?>
            9 -> {
                val value = p1 as Boolean
                val activity = target as PictureActivity
                (activity.binding.subkey1 as Button).visibility = if (value) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
