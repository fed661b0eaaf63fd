/*
 * Supplies the plain "Uložit" label as button row content, invoked within a RowScope.
 */
package app.imagepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object SaveTextButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        Text("Uložit")
    }
}
