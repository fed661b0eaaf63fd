/*
 * A Material 3 button with one text label. It hands its click handler and enabled state on
 * unchanged.
 */
package components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A pill-shaped button with a text label. */
@Composable
fun TextPillButton(text: String, enabled: Boolean = true, onClick: () -> Unit) {
    // The 50 is a percent, so each corner rounds by half the button's height and the ends become
    // half circles.
    Button(onClick = onClick, enabled = enabled, shape = RoundedCornerShape(50)) {
        Text(text)
    }
}
