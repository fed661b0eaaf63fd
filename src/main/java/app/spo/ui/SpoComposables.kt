package app.spo.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The SPO screens' fixed dialog parts: "Zavřít" of the button that closes a dialog (ScreenLambda
 * variant 1), and the title of AppUtils.spoRecordView's confirmation dialog (the app's
 * confirmation title, as in showConfirmDialog).
 */
object SpoComposables {
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { CloseButtonContent()(this, currentComposer, 0) }

    @JvmField
    val dialogTitle: @Composable () -> Unit = { Text("Potvrzení") }
}
