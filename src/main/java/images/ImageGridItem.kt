package images

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import app.compose.compose
import app.email.ScreenshotData
import java.io.File

/**
 * One cell of the screenshot chooser's grid: the screenshot at [index] of [images] (file paths)
 * with a box that adds it to or takes it from [selectedImages].
 */
class ImageGridItem(
    private val images: List<*>,
    private val selectedImages: SnapshotStateList<ScreenshotData>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) = composer.compose {
        val shot = ScreenshotData(File(images[index] as String))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = selectedImages.any { it.file == shot.file },
                onCheckedChange = { on -> if (on) selectedImages.add(shot) else selectedImages.removeAll { it.file == shot.file } },
            )
            Text(shot.formatTimestamp())
        }
    }
}
