/*
 * Builds column content that draws a weighted label list from the int-and-callback pairs, then the
 * given content below it.
 */
package app.imagepicker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.util.WeightedLabelList

fun ListSlotCard(items: List<Pair<Int, () -> Unit>>, content: @Composable () -> Unit): @Composable ColumnScope.() -> Unit = {
    WeightedLabelList(items,)
    content()
}
