/*
 * Supplies a button's row content, which is a single fixed text label.
 */
package app.flow

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

class LoginButtonContent {
    @Composable
    fun RowScope.content() {
        Text("P\u0159ihl\u00e1sit se",)
    }
}
