package app.imagepicker

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.email.ScreenshotData

/**
 * Handles caption text changes for an image in the selected list when editing comments.
 */
internal class ImageCaptionEditHandler(
    val image: ScreenshotData,
    val textState: MutableState<String>,
    val timeState: MutableIntState
) : (String) -> Unit {

    override fun invoke(value: String) {
        // The field displays textState, not image.comment, so textState must be set for typing to
        // appear.
        textState.value = value
        timeState.intValue = System.currentTimeMillis().toInt()
        image.comment = value
    }
}
