/*
 * Builds a ColumnScope lambda for a selected-image card with a timestamp header, the image bitmap
 * and an editable comment field. The field shows a remembered state that is seeded once from
 * image.comment and changes only when a change handler writes to it. showText picks a stacked or a
 * side-by-side layout, and each layout wires its own handler with the image, the text state and
 * the shared timeState.
 */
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
import app.settings.callbacks.SettingsEventHandler

/**
 * Card content for a selected image.
 *
 * Layout structure:
 * - Timestamp header (Sn\u00edmek: ...)
 * - Image, either full width above the comment or at 35% width beside it
 * - Editable comment text field
 */
internal fun ImageCardContent(
    image: ScreenshotData,
    showText: Boolean,
    timeState: MutableIntState
): @Composable ColumnScope.() -> Unit = {
    ScreenComponents.sectionHeader("${"Sn\u00edmek: "}${image.formatTimestamp()}")

    val textState = remember { mutableStateOf(image.comment) }

    if (showText) {
        // Text mode: Image on top, comment below spanning full width
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            // A full-width column stacks the image and the comment field vertically, each spanning
            // the card.
            Column(modifier = Modifier.fillMaxWidth(1f).padding(8.dp)) {
                ImageComponents.drawBitmap(
                    imageBitmap = image.bitmap.asImageBitmap(),
                    comment = "",
                    contentScale = null, composer = currentComposer, changed = 0, defaults = 0x10,
                    modifier = Modifier.fillMaxWidth(1f).padding(8.dp)
                )
                // In text mode, edits go to SettingsEventHandler with the same image and states
                // plus the value 2.
                ScreenComponents.commentField(
                    text = textState.value,
                    onValueChange = SettingsEventHandler(image, textState, timeState, 2)
                )
            }
        }
    } else {
        // Image mode: Image with limited width, comment to the right
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            // Here the image takes 35% of the row's width, and the column after it fills the
            // remaining space.
            ImageComponents.drawBitmap(
                imageBitmap = image.bitmap.asImageBitmap(),
                comment = "",
                contentScale = null, composer = currentComposer, changed = 0, defaults = 0x10,
                modifier = Modifier.fillMaxWidth(0.35f).padding(8.dp)
            )
            Column(modifier = Modifier.fillMaxWidth(1f).padding(8.dp)) {
                // ImageTextChangeHandler sets textState, stamps timeState with the current millis
                // truncated to Int, and writes image.comment, so the edit outlives this card.
                ScreenComponents.commentField(
                    text = textState.value,
                    onValueChange = ImageTextChangeHandler(image, textState, timeState)
                )
            }
        }
    }
}
