package app.imagepicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.email.ScreenshotData

/**
 * Card content for a selected image in edit mode.
 *
 * Layout structure:
 * - Timestamp header
 * - Image, either full width above the comment or at 35% width beside it
 * - Editable comment text field
 */
internal fun ImageCardEditContent(
    image: ScreenshotData,
    showText: Boolean,
    timeState: MutableIntState
): @Composable ColumnScope.() -> Unit = {
    ScreenComponents.sectionHeader("${"Sn\u00edmek: "}${image.formatTimestamp()}")

    val textState = remember { mutableStateOf(image.comment) }

    if (showText) {
        // Text mode: Image on top, comment below spanning full width
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            // The header and the remembered text state sit outside both branches, so switching
            // showText keeps the typed text.
            Column(modifier = Modifier.fillMaxWidth(1f).padding(8.dp)) {
                ImageComponents.drawBitmap(
                    image.bitmap.asImageBitmap(), "",
                    Modifier.fillMaxWidth(1f).padding(8.dp), null, currentComposer, 0, 0x10
                )
                // Each mode has its own handler, ImageCaptionChangeHandler here and
                // ImageCaptionEditHandler in image mode; each updates text, time and comment.
                ScreenComponents.commentField(
                    text = textState.value,
                    onValueChange = ImageCaptionChangeHandler(image, textState, timeState)
                )
            }
        }
    } else {
        // Image mode: Image with limited width, comment to the right
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            // The width is set before the padding, so in a 400 dp row this slot is 140 dp and the
            // bitmap itself gets 124 dp.
            ImageComponents.drawBitmap(
                image.bitmap.asImageBitmap(), "",
                Modifier.fillMaxWidth(0.35f).padding(8.dp), null, currentComposer, 0, 0x10
            )
            Column(modifier = Modifier.fillMaxWidth(1f).padding(8.dp)) {
                ScreenComponents.commentField(
                    text = textState.value,
                    onValueChange = ImageCaptionEditHandler(image, textState, timeState)
                )
            }
        }
    }
}
