/*
 * Draws one image from a fixed list as a padded lazy-list item, picked by the index the lazy list
 * passes when the object is invoked in a LazyItemScope.
 */
package app.imagepicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.email.ScreenshotData

class PhotoThumbnailRow(val images: List<ScreenshotData>) {
     @Composable
     operator fun LazyItemScope.invoke(index: Int) {
        // index must lie within images, otherwise this throws IndexOutOfBoundsException, so the
        // list's item count has to match images.size.
        val p = images[index]
        Image(bitmap = p.bitmap.asImageBitmap(), contentDescription = "", modifier = Modifier.padding(4.dp))
    }
}
