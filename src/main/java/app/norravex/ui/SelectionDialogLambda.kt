/*
 * Calls SharedUtils.SelectionField again with the captured title, selected item, items and the
 * supplied composer.
 */
package app.norravex.ui

import V.r_2
import app.ui.common2.SharedUtils

// Recomposes the selection field with the captured arguments.
class SelectionDialogLambda(
    val title: String,
    val selectedItem: String,
    val items: List<*>,
    val updatedFlags: Int
) : Function2<r_2, Int, Unit> {
    override fun invoke(p1: r_2, p2: Int) {
        // updatedFlags gets its lowest bit set before it goes through V.s_2.a0, and p2 is not
        // used.
        SharedUtils.SelectionField(
            title,
            selectedItem,
            items,
            p1,
            V.s_2.a0(updatedFlags or 1)
        )
    }
}
