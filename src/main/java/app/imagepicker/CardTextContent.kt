package app.imagepicker

import T.b5_2

import app.tasks3.UiHelpers

import cz.melterel.etd.evmerio.R

/**
 * Card text for one screenshot: its comment, padded by 8, in R.color.textcolor, with tint passed
 * through.
 */
class CardTextContent(
    val imageComment: String,
    val tint: Long
) : Function3<D.C_2, V.r_2, Int, Unit> {

    override fun invoke(
        p1: D.C_2,
        p2: V.r_2,
        p3: Int
    ) {
        // 0x51 covers bits 0, 4 and 6. Only 16 on its own lets this step be skipped.
        if ((p3 and 0x51) == 16 && p2.G()) {
            p2.V()
        } else if (imageComment.isNotEmpty()) {
            val modifier = androidx.compose.foundation.layout.a_2.k(i0.n_2.b, 8f)
            val color = UiHelpers.getColor(R.color.textcolor, p2)
            b5_2.b(
                imageComment,
                modifier,
                color,
                tint,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                p2,
                48,
                0,
                131056
            )
        }
    }
}
