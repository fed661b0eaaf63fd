/*
 * Supplies the plain "Zpět" label as button row content, invoked within a RowScope.
 */
package app.imagepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object BackTextButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        Text("Zpět")
    }
}
