/*
 * Wraps a toolbar found in an inflated layout and keeps it, untyped, in delegate.
 */
package app.settings.ui

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import cz.melterel.etd.evmerio.R
import androidx.viewbinding.ViewBindings

open class ToolbarBinding {
    /**
     * The app bar's toolbar, found by bind().
     */
    var delegate: Any? = null

    constructor(d: Any) {
        this.delegate = d
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ToolbarBinding {
            // Searches the view's children for R.id.toolbar and throws NullPointerException naming
            // that resource when none is found.
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            if (toolbar == null) {
                val resourceName = view.resources.getResourceName(R.id.toolbar)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // The cast throws ClassCastException unless the view is a CoordinatorLayout.
            val root = view as CoordinatorLayout
            return ToolbarBinding(toolbar)
        }
    }
}
