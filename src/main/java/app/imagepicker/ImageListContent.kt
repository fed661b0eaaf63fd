/*
 * Composes one row of a lazy image list. The row index p2 selects a screenshot from
 * screenshotsList, which is shown in a full-width, padded, rounded card with ImageCardEditContent
 * as its body. Every row gets the same itemEnabled flag and the same selectedImagesCount state
 * object, so each row's card body works with that one shared counter.
 */
package app.imagepicker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compose
import androidx.compose.runtime.MutableIntState
import app.email.ScreenshotData
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R
import kotlin.jvm.internal.Lambda

/**
 * Item content of the image list: shows one screenshot in a card.
 */
class ImageListContent(
    val screenshotsList: List<ScreenshotData>,
    val itemEnabled: Boolean,
    val selectedImagesCount: MutableIntState,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        var dirty = p4
        // If the caller has not reported whether the item scope changed, the composer is asked: 4
        // means it changed and 2 means it did not.
        if ((p4 and 6) == 0) {
            dirty = (if (p3.changed(p1)) 4 else 2) or p4
        }
        // The index is checked the same way and recorded in the next two-bit field: 32 means it
        // changed and 16 means it did not.
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if (p3.changed(p2)) 32 else 16)
        }
        // Nothing changed: skip recomposition
        if ((dirty and 0x93) == 146 && p3.skipping) {
            p3.skipToGroupEnd()
        } else {
            // p2 must be within screenshotsList's bounds; an index such as 5 in a list of 5 items
            // throws.
            val screenshotData = screenshotsList[p2]
            // It is paired with endReplaceGroup below, so the card is kept inside its own group.
            p3.startReplaceGroup(-505250453)
            p3.compose { Card(
                Modifier.fillMaxWidth().padding(8.dp),
                RoundedCornerShape(16.dp),
                CardDefaults.cardColors(containerColor = UiHelpers.getColor(R.color.colorWhiteToLightGray)),
                content = ImageCardEditContent(screenshotData, itemEnabled, selectedImagesCount)
            ) }
            p3.endReplaceGroup()
        }
    }
}
