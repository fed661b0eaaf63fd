package app.imagepicker

import T.H1_2
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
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
    val selectedImagesCount: ParcelableSnapshotMutableIntState,
) : Lambda<Unit>(4), Function4<E.d_2, Int, V.r_2, Int, Unit> {

    override fun invoke(
        p1: E.d_2,
        p2: Int,
        p3: V.r_2,
        p4: Int
    ) {
        // Each argument has a slot in p4: mask 6 for p1, 0x30 for p2. A zero slot is filled from
        // p3, with 4 or 2 for p1 and 32 or 16 for p2.
        var dirty = p4
        if ((p4 and 6) == 0) {
            dirty = (if (p3.g(p1)) 4 else 2) or p4
        }
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if (p3.e(p2)) 32 else 16)
        }
        // Nothing changed: skip recomposition
        if ((dirty and 0x93) == 146 && p3.G()) {
            p3.V()
        } else {
            // p2 indexes screenshotsList directly. It must be below the list size, or this throws
            // IndexOutOfBoundsException.
            val screenshotData = screenshotsList[p2]
            p3.b0(-505250453)
            H1_2.b(
                androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.d(i0.n_2.b, 1.0F),
                    8f
                ),
                I.e_2.a(16),
                H1_2.o(UiHelpers.getColor(R.color.colorWhiteToLightGray, p3), p3),
                null,
                null,
                d0.d_2.c(
                    -191404698,
                    getCardContent(screenshotData, itemEnabled, selectedImagesCount),
                    p3
                ),
                p3,
                196614,
                24
            )
            p3.r(false)
        }
    }
}
