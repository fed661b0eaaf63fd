/*
 * Draws the body of a card for the selected images: a photo selection bar with the current image
 * count, then a grid of those images. The bar's callback wraps selectedItemComment in a
 * DialogVisibilityAction that is created once and then reused from the composer's remembered slot.
 * The grid's column count comes from columnCount.element, and its content from imageComment and
 * selectedImages.
 */
package app.imagepicker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as f0_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compose

import app.settings.callbacks.DialogVisibilityAction
import androidx.compose.foundation.lazy.grid.LazyGridScope
import ui.trains.TrainListLambda
import app.email.ScreenshotData

import kotlin.jvm.internal.Ref

/**
 * Card body for the selected images. columnCount.element is read on each composition and passed
 * through GridCells.Fixed.
 */
class CardImagesContent(
    val selectedImages: SnapshotStateList<ScreenshotData>,
    val columnCount: Ref.IntRef,
    val selectedItemComment: f0_2<Boolean>,
    val imageComment: List<String>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        p1: ColumnScope,
        p2: Composer,
        p3: Int
    ) {
        // The body is skipped only when the masked parameter bits equal 16 and the composer
        // reports it may skip; any other combination redraws the bar and the grid.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // The count is read before the bar is composed, so with three selected images the bar
            // is given 3.
            val size = selectedImages.size
            p2.startReplaceGroup(-1507431176)
            var remembered = p2.rememberedValue()
            // Composer.Empty appears only the first time this slot is filled, so later
            // compositions keep the action and the selectedItemComment it captured then.
            if (remembered === Composer.Empty) {
                remembered = DialogVisibilityAction(4, selectedItemComment)
                p2.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val selectedItemCommentCallback = remembered as Function0<Unit>
            // It must pair with the startReplaceGroup above, or the composer's group structure
            // goes out of balance.
            p2.endReplaceGroup()

            p2.compose { ScreenComponents.photoSelectionBar(size, selectedItemCommentCallback) }
            // The grid's content lambda is rebuilt on every composition, so changes to
            // imageComment or selectedImages show up in the next pass.
            p2.compose { LazyVerticalGrid(
                GridCells.Fixed(columnCount.element),
                Modifier.padding(8.dp),
                content = TrainListLambda(imageComment, 3, selectedImages) as LazyGridScope.() -> Unit
            ) }
        }
    }
}
