package app.spo.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The SPO screens' icons: the close icon of the icon button that closes a dialog (XmlScreenLambda variant 1). */
object SpoIconSet {
    @JvmField
    val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Zavřít") }
}
