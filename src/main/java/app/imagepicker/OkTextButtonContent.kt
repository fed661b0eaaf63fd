package app.imagepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Member extension on RowScope, so it can only be called inside a row, such as a button's content.
 */
object OkTextButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        Text("Ok")
    }
}
