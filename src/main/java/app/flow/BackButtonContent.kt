/*
 * Supplies a button's row content, which is a single fixed text label.
 */
package app.flow

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

class BackButtonContent {
    @Composable
    fun RowScope.content() {
        Text("Zp\u011bt",)
    }
}
