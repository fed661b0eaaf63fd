/*
 * Provides one shared column-content lambda that draws nothing at all.
 */
package app.imagepicker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class EmptyCard {
    companion object {
        val instance: @Composable ColumnScope.() -> Unit = {}
    }
}
