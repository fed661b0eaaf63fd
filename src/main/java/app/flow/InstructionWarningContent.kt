package app.flow

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.a_2
import T.b5_2
import T.H1_2
import T.e5
import T.g5
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R
import p0.O_2
import V0.k_2

class InstructionWarningContent {
    @Composable
    fun content() {
        // Warning block framed by a thick red divider above and a thin default divider below.
        Column(
            modifier = a_2.m(i0.n_2.b, 0f, 8f, 1),
            verticalArrangement = D.k_2(12f),
            horizontalAlignment = i0.b_2.m,
        ) {
            H1_2.e(thickness = 2f, color = O_2.d(0xFFD32F2F),)
            // The casts on g5.a.current throw if that value is not an e5.
            b5_2.b(
                "Zobrazen\u00e9 pokyny v SPO NEJSOU do 13.12.2025 23:59 hod. platn\u00e9, slou\u017e\u00ed pouze pro testov\u00e1n\u00ed. ",
                color =
                    UiHelpers.getColor(
                        R.color.textcolor
                    ),
                fontWeight = k_2.r,
                style = (g5.a.current as e5).j,
            )
            // Drawn in the same red as the top divider, unlike the first sentence, which uses the
            // theme text color.
            b5_2.b(
                "Strojvedouc\u00ed se t\u011bmito pokyny NESM\u00cd za \u017e\u00e1dn\u00fdch okolnost\u00ed \u0159\u00eddit!",
                color = O_2.d(0xFFD32F2F),
                fontWeight = k_2.t,
                style = (g5.a.current as e5).j,
            )
            H1_2.e(thickness = 1f,)
        }
    }
}
