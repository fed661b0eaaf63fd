/*
 * Fills a LazyListScope with one item per selected image, each drawn by ImageListContent from the
 * same list, the showTime flag and the shared timeState.
 */
package app.imagepicker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.email.ScreenshotData
import app.search.screen.TrainKeyLookup

/**
 * Builder for the selected images list section.
 * Adds one item per selected image.
 */
internal class SelectedImagesListBuilder(
    val selectedImages: SnapshotStateList<ScreenshotData>,
    val showTime: Boolean,
    val timeState: MutableIntState
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val images = selectedImages
        // A null key leaves items keyed by their position, and the content type comes from
        // TrainKeyLookup over the same list.
        scope.items(
            count = images.size,
            key = null,
            contentType = TrainKeyLookup(2, images),
            itemContent = ImageListContent(images, showTime, timeState) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
