package app.imagepicker

import V.f0_2

import app.settings.callbacks.DialogVisibilityAction
import ui.trains.TrainListLambda
import app.email.ScreenshotData

import kotlin.jvm.internal.Ref

/**
 * Card body for the selected images. columnCount.element is read on each composition and passed
 * through F.b_2.
 */
class CardImagesContent(
    val selectedImages: g0.q_2<ScreenshotData>,
    val columnCount: Ref.IntRef,
    val selectedItemComment: f0_2<Int?>,
    val imageComment: List<String>,
) : Function3<D.C_2, V.r_2, Int, Unit> {

    override fun invoke(
        p1: D.C_2,
        p2: V.r_2,
        p3: Int
    ) {
        if ((p3 and 0x51) == 16 && p2.G()) {
            p2.V()
        } else {
            val size = selectedImages.size
            p2.b0(-1507431176)
            var remembered = p2.Q()
            // The callback is created only on first use and then reused, so it keeps the
            // selectedItemComment it was built with.
            if (remembered === V.n_2.a) {
                remembered = DialogVisibilityAction(4, selectedItemComment)
                p2.l0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val selectedItemCommentCallback = remembered as Function0<Unit>
            p2.r(false)

            EtcsItemListener(size, selectedItemCommentCallback, p2, 390)
            Ya.a_2.c(
                F.b_2(columnCount.element),
                androidx.compose.foundation.layout.a_2.k(i0.n_2.b, 8f),
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                TrainListLambda(imageComment, 3, selectedImages),
                p2,
                48
            )
        }
    }
}
