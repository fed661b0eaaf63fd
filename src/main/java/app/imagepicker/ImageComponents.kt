package app.imagepicker

import D.i0_2
import D.k0_2

import T.H1_2

import V.g0_2
import V.n0_2
import V.s0_2

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.compose.ComposableRestartLambda
import app.navigation.Navigator
import app.email.ScreenshotData
import app.tasks3.UiHelpers

import cz.melterel.etd.evmerio.R

import kotlin.jvm.internal.Ref

import app.overscroll.c0_2
import app.overscroll.d0_2

/**
 * Composable displaying the selected images and the current progress of their comments.
 */
fun showSelectedImages(
    selectedImages: g0.q_2<ScreenshotData>,
    navigator: Navigator,
    composer: V.r_2,
    changed: Int
) {
    // Slots in changed: selectedImages at mask 0xe (4 or 2), navigator at 0x70 (32 or 16). A zero
    // slot is filled in from the composer below.
    composer.d0(1786636612)
    var dirty = changed
    if ((changed and 0xe) == 0) {
        dirty = (if (composer.g(selectedImages)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.i(navigator)) 32 else 16)
    }
    // 0x5b takes bit 0 and the low bit of both slots. 18 means values 2 and 16 are set and bit 0
    // is clear, so any argument flagged 4 or 32 forces full composition.
    if ((dirty and 0x5b) == 18 && composer.G()) {
        composer.V()
    } else {
        // The counts are kept in Ref holders so the same holders go to SelectionCountEffect and
        // are read again for the footer label.
        val selectedImagesSize = Ref.IntRef()
        selectedImagesSize.element = selectedImages.size
        val filledCount = Ref.IntRef()
        filledCount.element = selectedImages.count { it.imageComment.isNotEmpty() }
        val enabled = Ref.BooleanRef()
        // enabled is true only when every image has a non-empty comment. An empty list gives 0 ==
        // 0, so it is true as well.
        enabled.element = selectedImagesSize.element == filledCount.element

        composer.b0(-803515587)
        var remembered = composer.Q()
        val empty: g0_2 = V.n_2.a
        // The counter is created at 0 only while the slot still holds empty. Later passes reuse
        // the stored state object.
        if (remembered === empty) {
            remembered = V.s_2.O(0)
            composer.l0(remembered)
        }
        val selectedImagesCount = remembered as ParcelableSnapshotMutableIntState
        composer.r(false)

        val itemEnabled = com.google.android.play.core.appupdate.b_2.S(
            composer.l(AndroidCompositionLocals_androidKt.b) as Context
        )
        // Recount the images whenever the remembered counter changes
        val countKey = selectedImagesCount.f()
        V.s_2.f(
            composer,
            SelectionCountEffect(selectedImagesSize, selectedImages, filledCount, enabled, null),
            countKey
        )

        val modifier = i0.n_2.b
        val backgroundModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.c_2.c,
            UiHelpers.getColor(R.color.colorBackgroundBlue, composer),
            p0.O_2.a
        )
        val padding = 8f
        val columnModifier = androidx.compose.foundation.layout.a_2.k(backgroundModifier, padding)
        val columnPolicy: D.B = D.z_2.a(D.n_2.c, i0.b_2.m, composer, 0)
        val columnKey = composer.P
        val columnLocals: n0_2 = composer.n()
        val columnMaterialized = i0.a_2.d(composer, columnModifier)
        val nodeFactory = H0.l_2.b
        // hasApplier is computed once and reused for whichever row is built below.
        val hasApplier = composer.a is V.e_2
        if (!hasApplier) {
            V.s_2.K()
        }
        composer.f0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.o0()
        }
        val setMeasurePolicy = H0.l_2.e
        // Measure policy, locals, key hash and modifier are written after the node is entered, in
        // the same order for the column and for both rows.
        V.s_2.W(composer, setMeasurePolicy, columnPolicy)
        val setLocals = H0.l_2.d
        V.s_2.W(composer, setLocals, columnLocals)
        val setKeyHash = H0.l_2.f
        if (composer.O || composer.Q() != columnKey) {
            q3.c_2.o(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier = H0.l_2.c
        V.s_2.W(composer, setModifier, columnMaterialized)

        val size = selectedImages.size
        val rowAlignment = i0.b_2.j
        // A card is used only for exactly one image with itemEnabled false. Zero images, or
        // itemEnabled true, take the row branch, so an empty list shows an empty row.
        if (size == 1 && !itemEnabled) {
            // A single image is shown in one card
            composer.b0(1606731008)
            // Index 0 exists because this branch requires size == 1.
            val screenshotData = selectedImages[0]
            val rowModifier = D.C_2.a(modifier, 1.0F)
            val rowPolicy: k0_2 = i0_2.a(D.n_2.a, rowAlignment, composer, 0)
            val rowKey = composer.P
            val rowLocals: n0_2 = composer.n()
            val rowMaterialized = i0.a_2.d(composer, rowModifier)
            if (!hasApplier) {
                V.s_2.K()
            }
            composer.f0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, setMeasurePolicy, rowPolicy)
            V.s_2.W(composer, setLocals, rowLocals)
            if (composer.O || composer.Q() != rowKey) {
                q3.c_2.o(rowKey, composer, rowKey, setKeyHash)
            }
            V.s_2.W(composer, setModifier, rowMaterialized)
            H1_2.b(
                androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0F),
                    padding
                ),
                I.e_2.a(16),
                H1_2.o(UiHelpers.getColor(R.color.colorWhiteToLightGray, composer), composer),
                null,
                null,
                d0.d_2.c(
                    -1271162325,
                    SingleImageCardContent(screenshotData, itemEnabled, selectedImagesCount),
                    composer
                ),
                composer,
                196614,
                24
            )
            composer.r(true)
            composer.r(false)
        } else {
            // Several images are shown in a scrollable row
            composer.b0(1608916570)
            val rowModifier = D.C_2.a(modifier, 1.0F)
            val rowPolicy: k0_2 = i0_2.a(D.n_2.a, rowAlignment, composer, 0)
            val rowKey = composer.P
            val rowLocals: n0_2 = composer.n()
            val rowMaterialized = i0.a_2.d(composer, rowModifier)
            if (!hasApplier) {
                V.s_2.K()
            }
            composer.f0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, setMeasurePolicy, rowPolicy)
            V.s_2.W(composer, setLocals, rowLocals)
            if (composer.O || composer.Q() != rowKey) {
                q3.c_2.o(rowKey, composer, rowKey, setKeyHash)
            }
            V.s_2.W(composer, setModifier, rowMaterialized)
            val listState: E.G_2 = E.J_2.a(composer)
            composer.b0(-1477063175)
            // Value 4 in the 0xe slot marks selectedImages as changed. The stored ImageRowContent
            // is rebuilt then, when composer.h(itemEnabled) is true, or on first use.
            val imagesChanged = (dirty and 0xe) == 4
            // Using or instead of || means composer.h(itemEnabled) is called on every pass,
            // whatever imagesChanged is.
            val invalid = composer.h(itemEnabled) or imagesChanged
            var rowContent = composer.Q()
            if (invalid || rowContent === empty) {
                rowContent = ImageRowContent(selectedImages, itemEnabled, selectedImagesCount)
                composer.l0(rowContent)
            }
            @Suppress("UNCHECKED_CAST")
            val content = rowContent as Function1<Any?, Unit>
            composer.r(false)
            Ib.d_2.f(null, listState, null, false, null, null, null, false, content, composer, 0, 253)
            composer.r(true)
            composer.r(false)
        }

        // With 3 images of which 2 have comments, this reads "Vyplněno: 2/3".
        val label = "Vyplněno: ${filledCount.element}/${selectedImagesSize.element}"
        val allFilled = enabled.element
        composer.b0(1714556232)
        // NavigationAction is rebuilt only when the navigator slot holds 32 or the slot is still
        // empty. Otherwise the stored one is reused.
        val navigatorChanged = (dirty and 0x70) == 32
        var navigation = composer.Q()
        if (navigatorChanged || navigation === empty) {
            navigation = NavigationAction(0, navigator)
            composer.l0(navigation)
        }
        @Suppress("UNCHECKED_CAST")
        val onNavigate = navigation as Function1<Any?, Unit>
        composer.r(false)
        ImageSelectionFooter(label, true, allFilled, onNavigate, composer, 48, 0)
        composer.r(true)
    }
    val scope: s0_2? = composer.v()
    if (scope != null) {
        // The restart lambda keeps the caller's changed value, not dirty, so a restart begins from
        // the caller's flags rather than the ones computed here.
        scope.d = ComposableRestartLambda(changed, 4, selectedImages, navigator)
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
    bitmap: u0.b_2,
    comment: String?,
    modifier: i0.q_2?,
    alignment: i0.d_2?,
    contentScale: F0.l_2?,
    alpha: Float,
    colorFilter: p0.w_2?,
    composer: V.r_2,
    changed: Int,
    defaults: Int
) {
    composer.d0(1142754848)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (composer.i(bitmap)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(comment)) 32 else 16)
    }
    // A defaulted argument gets both bits of its slot, for example 0x180 for modifier. The skip
    // test reads only the low bit (128), so a defaulted argument never blocks skipping.
    val modifierDefault = defaults and 4
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 256 else 128)
    }
    val alignmentDefault = defaults and 8
    var currentAlignment = alignment
    if (alignmentDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(alignment)) 2048 else 1024)
    }
    val contentScaleDefault = defaults and 0x10
    var currentContentScale = contentScale
    if (contentScaleDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(contentScale)) 16384 else 8192)
    }
    val alphaDefault = defaults and 0x20
    var currentAlpha = alpha
    if (alphaDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.d(alpha)) 131072 else 65536)
    }
    val colorFilterDefault = defaults and 0x40
    var currentColorFilter = colorFilter
    if (colorFilterDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.g(colorFilter)) 1048576 else 524288)
    }
    // 0x92493 takes bit 0 and the low bit of all seven slots. 599186 (0x92492) requires every low
    // bit set and bit 0 clear.
    if ((dirty and 0x92493) == 599186 && composer.G()) {
        composer.V()
    } else {
        // Defaults are resolved only on this path. The restart lambda also receives defaults, so
        // the unresolved values it captures on a skipped pass come with their default bits.
        var semanticsModifier: i0.q_2 = i0.n_2.b
        if (modifierDefault != 0) {
            currentModifier = semanticsModifier
        }
        if (alignmentDefault != 0) {
            currentAlignment = i0.b_2.e
        }
        if (contentScaleDefault != 0) {
            currentContentScale = F0.k_2.a
        }
        if (alphaDefault != 0) {
            currentAlpha = 1.0F
        }
        if (colorFilterDefault != 0) {
            currentColorFilter = null
        }
        // A null comment adds no semantics and leaves semanticsModifier as i0.n_2.b. Each branch
        // opens its group under its own key.
        if (comment != null) {
            // The comment becomes the image's accessibility description
            composer.b0(1040258775)
            // The semantics lambda is rebuilt only when the comment slot holds 32 or on first use.
            val commentChanged = (dirty and 0x70) == 32
            var semantics = composer.Q()
            if (commentChanged || semantics === V.n_2.a) {
                semantics = q2.u_2(comment, 1)
                composer.l0(semantics)
            }
            @Suppress("UNCHECKED_CAST")
            semanticsModifier = O0.l_2.a(semanticsModifier, false, semantics as Function1<Any?, Unit>)
            composer.r(false)
        } else {
            composer.b0(1040398089)
            composer.r(false)
        }
        // currentModifier!! throws if modifier is null while defaults lacks the value 4, so
        // callers that pass no modifier must set that bit.
        val imageModifier = androidx.compose.ui.draw.a_2.d(
            a4.a_2.A(currentModifier!!.j(semanticsModifier)),
            bitmap,
            currentAlignment,
            currentContentScale,
            currentAlpha,
            currentColorFilter,
            2
        )
        val measurePolicy = c0_2.a
        val compositeKey = composer.P
        val materialized = i0.a_2.d(composer, imageModifier)
        val locals: n0_2 = composer.n()
        val nodeFactory = H0.l_2.b
        if (composer.a !is V.e_2) {
            V.s_2.K()
        }
        composer.f0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.o0()
        }
        V.s_2.W(composer, H0.l_2.e, measurePolicy)
        V.s_2.W(composer, H0.l_2.d, locals)
        V.s_2.W(composer, H0.l_2.c, materialized)
        val setKeyHash = H0.l_2.f
        if (composer.O || composer.Q() != compositeKey) {
            q3.c_2.o(compositeKey, composer, compositeKey, setKeyHash)
        }
        composer.r(true)
    }
    val scope: s0_2? = composer.v()
    if (scope != null) {
        scope.d = d0_2(
            bitmap,
            comment,
            currentModifier,
            currentAlignment,
            currentContentScale,
            currentAlpha,
            currentColorFilter,
            changed,
            defaults
        )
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
    imageBitmap: p0.g_2,
    comment: String?,
    modifier: i0.q_2?,
    contentScale: Cc.f_2?,
    composer: V.r_2,
    changed: Int,
    defaults: Int
) {
    val alignment = i0.b_2.e
    // Defaults bit 0x10 selects F0.k_2.a. Alignment is always i0.b_2.e here.
    val scale: F0.l_2? = if ((defaults and 0x10) != 0) F0.k_2.a else contentScale
    val imageChanged = composer.g(imageBitmap)
    var painter = composer.Q()
    // The painter is rebuilt only when composer.g(imageBitmap) is true or on first use. Its size
    // comes from the bitmap, for example 640 by 480.
    if (imageChanged || painter === V.n_2.a) {
        val bitmap: Bitmap = imageBitmap.a
        val defaultSize = Ib.l_2.d(bitmap.width, bitmap.height)
        val bitmapPainter = u0.a_2(imageBitmap, 0L, defaultSize)
        bitmapPainter.h = 1
        composer.l0(bitmapPainter)
        painter = bitmapPainter
    }
    // Masking with 0x3ffff0 clears bits 0 to 3, so drawLabeledImage fills the painter's slot from
    // the composer itself. defaults is 0, so modifier is passed as given and must not be null.
    drawLabeledImage(
        painter as u0.a_2,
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
