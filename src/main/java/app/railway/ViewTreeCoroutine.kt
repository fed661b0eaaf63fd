/*
 * Lazily yields a view, then, for a ViewGroup, every view that the descendant iterator returns.
 */
package app.railway

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.Sequence

fun viewTree(view: View): Sequence<View> = sequence {
    yield(view)
    if (view is ViewGroup)
        yieldAll(DescendantIterator(ChildViewIterator(view)))
}
