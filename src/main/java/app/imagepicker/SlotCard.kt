/*
 * Wraps a plain composable so it can fill a ColumnScope content slot.
 */
package app.imagepicker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

fun SlotCard(content: @Composable () -> Unit): @Composable ColumnScope.() -> Unit = {
    content()
}
