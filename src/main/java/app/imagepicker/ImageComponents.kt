package app.imagepicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background

import androidx.compose.foundation.layout.Column

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import app.compose.ComposableRestartLambda
import app.compose.compose
import app.extensions.isTablet
import app.navigation.Navigator
import app.email.ScreenshotData
import app.tasks3.UiHelpers

import cz.melterel.etd.evmerio.R

import kotlin.jvm.internal.Ref

object ImageComponents {
/**
 * Composable displaying the selected images and the current progress of their comments.
 */
fun showSelectedImages(
    selectedImages: SnapshotStateList<ScreenshotData>,
    navigator: Navigator,
    composer: Composer,
    changed: Int
) {
    // Slots in changed: selectedImages at mask 0xe (4 or 2), navigator at 0x70 (32 or 16). A zero
    // slot is filled in from the composer below.
    composer.startRestartGroup(1786636612)
    var dirty = changed
    if ((changed and 0xe) == 0) {
        dirty = (if (composer.changed(selectedImages)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changedInstance(navigator)) 32 else 16)
    }
    // 0x5b takes bit 0 and the low bit of both slots. 18 means values 2 and 16 are set and bit 0
    // is clear, so any argument flagged 4 or 32 forces full composition.
    if ((dirty and 0x5b) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else composer.compose {
        // The counts are kept in Ref holders so the same holders go to SelectionCountEffect and
        // are read again for the footer label.
        val selectedImagesSize = Ref.IntRef()
        selectedImagesSize.element = selectedImages.size
        val filledCount = Ref.IntRef()
        filledCount.element = selectedImages.count { it.comment.isNotEmpty() }
        val enabled = Ref.BooleanRef()
        // enabled is true only when every image has a non-empty comment. An empty list gives 0 ==
        // 0, so it is true as well.
        enabled.element = selectedImagesSize.element == filledCount.element

        // The counter is created at 0 only while the slot still holds empty. Later passes reuse
        // the stored state object.
        val selectedImagesCount = remember { mutableIntStateOf(0) }

        val itemEnabled = LocalContext.current.isTablet()
        // Recount the images whenever the remembered counter changes
        val countKey = selectedImagesCount.intValue
        LaunchedEffect(
            countKey,
            SelectionCountEffect(selectedImagesSize, selectedImages, filledCount, enabled, null)
        )

        val modifier = Modifier
        val backgroundModifier = Modifier.fillMaxSize().background(
            UiHelpers.getColor(R.color.colorBackgroundBlue, composer),
            RectangleShape
        )
        val padding = 8.dp
        val columnModifier = backgroundModifier.padding(padding)
        Column(columnModifier) {
        val size = selectedImages.size
        // A card is used only for exactly one image with itemEnabled false. Zero images, or
        // itemEnabled true, take the row branch, so an empty list shows an empty row.
        if (size == 1 && !itemEnabled) {
            // A single image is shown in one card
            // Index 0 exists because this branch requires size == 1.
            val screenshotData = selectedImages[0]
            val rowModifier = modifier.weight(1.0F)
            Row(rowModifier) {
            Card(
                modifier.fillMaxWidth(1.0F).padding(padding),
                RoundedCornerShape(16.dp),
                CardDefaults.cardColors(containerColor = UiHelpers.getColor(R.color.colorWhiteToLightGray, composer)),
                content = ImageCardEditContent(screenshotData, itemEnabled, selectedImagesCount)
            )
            }
        } else {
            // Several images are shown in a scrollable row
            val rowModifier = modifier.weight(1.0F)
            Row(rowModifier) {
            val listState = rememberLazyListState()
            // selectedImages or itemEnabled changing rebuilds the stored ImageRowContent.
            val content = remember(selectedImages, itemEnabled) {
                SelectedImagesListBuilder(selectedImages, itemEnabled, selectedImagesCount)
            }
            LazyColumn(state = listState, content = content as Function1<Any?, Unit>)
            }
        }

        // With 3 images of which 2 have comments, this reads "Vyplněno: 2/3".
        val label = "Vyplněno: ${filledCount.element}/${selectedImagesSize.element}"
        val allFilled = enabled.element
        // NavigationAction is rebuilt only when the navigator changes.
        val onNavigate = remember(navigator) { NavigationAction(0, navigator) }
        @Suppress("UNCHECKED_CAST")
        ImageSelectionFooter(label, true, allFilled, onNavigate as Function1<Any?, Unit>)
        }
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda keeps the caller's changed value, not dirty, so a restart begins from
        // the caller's flags rather than the ones computed here.
        scope.updateScope(ComposableRestartLambda(changed, 4, selectedImages, navigator))
    }
}

/**
 * Draws an image from a painter.
 *
 * @param bitmap The painter to be displayed.
 * @param comment The accessibility description of the image. Can be null.
 * @param modifier The modifier for the layout of the image.
 * @param alignment The alignment of the image within its bounds.
 * @param contentScale The scaling of the image.
 * @param alpha The opacity of the image. Defaults to 1.0f.
 * @param colorFilter Optional color filter to apply to the image.
 */
fun drawLabeledImage(
    bitmap: Painter,
    comment: String?,
    modifier: Modifier?,
    alignment: Alignment?,
    contentScale: ContentScale?,
    alpha: Float,
    colorFilter: ColorFilter?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(1142754848)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(bitmap)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(comment)) 32 else 16)
    }
    // A defaulted argument gets both bits of its slot, for example 0x180 for modifier. The skip
    // test reads only the low bit (128), so a defaulted argument never blocks skipping.
    val modifierDefault = defaults and 4
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    val alignmentDefault = defaults and 8
    var currentAlignment = alignment
    if (alignmentDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(alignment)) 2048 else 1024)
    }
    val contentScaleDefault = defaults and 0x10
    var currentContentScale = contentScale
    if (contentScaleDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(contentScale)) 16384 else 8192)
    }
    val alphaDefault = defaults and 0x20
    var currentAlpha = alpha
    if (alphaDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(alpha)) 131072 else 65536)
    }
    val colorFilterDefault = defaults and 0x40
    var currentColorFilter = colorFilter
    if (colorFilterDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(colorFilter)) 1048576 else 524288)
    }
    // 0x92493 takes bit 0 and the low bit of all seven slots. 599186 (0x92492) requires every low
    // bit set and bit 0 clear.
    if ((dirty and 0x92493) == 599186 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Defaults are resolved only on this path. The restart lambda also receives defaults, so
        // the unresolved values it captures on a skipped pass come with their default bits.
        var semanticsModifier: Modifier = Modifier
        if (modifierDefault != 0) {
            currentModifier = semanticsModifier
        }
        if (alignmentDefault != 0) {
            currentAlignment = Alignment.Center
        }
        if (contentScaleDefault != 0) {
            currentContentScale = ContentScale.Fit
        }
        if (alphaDefault != 0) {
            currentAlpha = 1.0F
        }
        if (colorFilterDefault != 0) {
            currentColorFilter = null
        }
        // currentModifier!! throws if modifier is null while defaults lacks the value 4, so
        // callers that pass no modifier must set that bit.
        // Image adds the comment as the content description (no semantics for a null comment)
        // and draws the painter clipped to its bounds.
        composer.compose {
            Image(
                bitmap,
                comment,
                currentModifier!!,
                currentAlignment!!,
                currentContentScale!!,
                currentAlpha,
                currentColorFilter
            )
        }
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> drawLabeledImage(
            bitmap,
            comment,
            currentModifier,
            currentAlignment,
            currentContentScale,
            currentAlpha,
            currentColorFilter,
            c, changed or 1,
            defaults
        ) }
    }
}

/**
 * Draws an image bitmap through [drawLabeledImage].
 *
 * @param imageBitmap The image bitmap to display.
 * @param comment The accessibility description of the image. Can be null.
 * @param modifier Modifier for the image.
 * @param contentScale The scale to apply to the image's size.
 */
fun drawBitmap(
    imageBitmap: ImageBitmap,
    comment: String?,
    modifier: Modifier?,
    contentScale: ContentScale?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val alignment = Alignment.Center
    // Defaults bit 0x10 selects ContentScale.Fit. Alignment is always Alignment.Center here.
    val scale: ContentScale? = if ((defaults and 0x10) != 0) ContentScale.Fit else contentScale
    val imageChanged = composer.changed(imageBitmap)
    var painter = composer.rememberedValue()
    // The painter is rebuilt only when composer.changed(imageBitmap) is true or on first use. Its size
    // comes from the bitmap, for example 640 by 480.
    if (imageChanged || painter === Composer.Empty) {
        val bitmap: Bitmap = imageBitmap.asAndroidBitmap()
        val defaultSize = IntSize(bitmap.width, bitmap.height)
        val bitmapPainter = BitmapPainter(imageBitmap, IntOffset.Zero, defaultSize, FilterQuality.Low)
        composer.updateRememberedValue(bitmapPainter)
        painter = bitmapPainter
    }
    // Masking with 0x3ffff0 clears bits 0 to 3, so drawLabeledImage fills the painter's slot from
    // the composer itself. defaults is 0, so modifier is passed as given and must not be null.
    drawLabeledImage(
        painter as BitmapPainter,
        comment,
        modifier,
        alignment,
        scale,
        1.0F,
        null,
        composer,
        changed and 0x3ffff0,
        0
    )
}
}
