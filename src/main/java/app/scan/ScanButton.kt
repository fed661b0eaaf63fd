/*
 * Draws a refresh icon button, tinted with the app's text colour, that calls the caller's onClick
 * when tapped.
 */
package app.scan

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import cz.melterel.etd.evmerio.R

/** The button that searches for Bluetooth devices again. */
@Composable
fun ScanButton(onClick: () -> Unit, modifier: Modifier? = null) {
    // A null modifier falls back to the empty Modifier, so callers may leave it out.
    IconButton(onClick = onClick, modifier = modifier ?: Modifier) {
        // Accessibility services read the content description aloud.
        Icon(Icons.Filled.Refresh, contentDescription = "Vyhledat", tint = colorResource(R.color.textcolor))
    }
}
