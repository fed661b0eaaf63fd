package app.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Shared helpers of the screens (several merged in one holder by the shrinker).
 */
object DateUtils {
    /** The check mark shown on confirmed items. */
    fun checkIcon(): ImageVector = Icons.Filled.Check
}
