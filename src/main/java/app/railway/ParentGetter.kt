/*
 * Holds a reusable function reference that returns a ViewParent's parent.
 */
package app.railway

import android.view.ViewParent

object ParentGetter {
    val GET_PARENT = ViewParent::getParent
}
