/*
 * Row-scoped button content: a single white Text with a fixed label, with no icon.
 */
package app.bluetooth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val CloseButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Zavřít",
        color = Color.White,
    )
}
