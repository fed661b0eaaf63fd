package app.imagepicker

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.email.ScreenshotData

/**
 * Handles caption text changes for an image in the selected list.
 */
internal class ImageCaptionChangeHandler(
    val image: ScreenshotData,
    val textState: MutableState<String>,
    val timeState: MutableIntState
) : (String) -> Unit {

    override fun invoke(value: String) {
        textState.value = value
        timeState.intValue = System.currentTimeMillis().toInt()
        // The comment is written into the image object itself, so every holder of this object sees
        // the new text.
        image.comment = value
    }
}
