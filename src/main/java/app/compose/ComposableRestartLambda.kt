package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.email.ScreenshotData
import app.imagepicker.ImageComponents
import app.navigation.Navigator

/**
 * Recomposes a composable with the arguments of its last call; kind 4 is
 * ImageComponents.showSelectedImages. Bit 0 of the stored flags is forced on, as the restart
 * lambdas of the compiler do.
 */
class ComposableRestartLambda(
    private val changed: Int,
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            else -> ImageComponents.showSelectedImages(first as SnapshotStateList<ScreenshotData>, second as Navigator, composer, changed or 1)
        }
    }
}
