package app.binding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A row's view binding built by hand from the views its adapter looked up: the row's root and its
 * two text views (FavoriteTrainAdapter: the last-search date first, the train number second).
 * kind is the layout it was built for.
 */
class ViewBindingHolder(
    private val rootView: View,
    val firstChild: View,
    val secondChild: View,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
