package app.imagepicker

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.email.ScreenshotData

/**
 * Handles text field changes in the comment editor.
 * Updates the local state, the time state and the screenshot data.
 */
internal class ImageTextChangeHandler(
    val image: ScreenshotData,
    val textState: MutableState<String>,
    val timeState: MutableIntState
) : (String) -> Unit {

    override fun invoke(value: String) {
        textState.value = value
        // Milliseconds truncated to Int wrap around, so this value only signals a change and is
        // not a usable time.
        timeState.intValue = System.currentTimeMillis().toInt()
        image.comment = value
    }
}
