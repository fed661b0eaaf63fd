package app.spo.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The SPO screens' button contents: "Zavřít" of the button that closes a dialog (ScreenLambda variant 1). */
object SpoComposables {
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { CloseButtonContent()(this, currentComposer, 0) }
}
