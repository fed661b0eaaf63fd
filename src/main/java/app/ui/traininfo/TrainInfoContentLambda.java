package app.ui.traininfo;

import Ab.Z_2;

import Ia.H_2;
import Ia.m_2;

import Ja.o_2;

import V.r_2;

import app.trainsearch.ui.UiUtils;

import Wa.e_2;

import cz.melterel.etd.main.fragments.search.TrainInfoData;

import java.util.List;

/**
 * Draws train info as weighted header labels, one row of four values, and, in compact mode only, a
 * second row of four extra values.
 */
public final class TrainInfoContentLambda implements e_2 {
    public final boolean compact;
    public final TrainInfoData trainInfo;

    public TrainInfoContentLambda(boolean compact, TrainInfoData trainInfo) {
        this.compact = compact;
        this.trainInfo = trainInfo;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        // Rendering is skipped only when the masked flags equal 2 and composer.G() is true.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.G()) {
            composer.V();
        } else {
            boolean compact = this.compact;
            // Compact mode shows a single label with weight 0.2. The full layout shows four column
            // labels with weights 0.2, 0.1, 0.2 and 0.5, which sum to 1.0.
            List items = compact
                    ? Z_2.U(
                    new m_2(
                            "Informace o vlaku",
                            0.2F
                    )
            ) : o_2.m0(new m_2[]{
                    new m_2(
                            "Číslo vlaku",
                            0.2F
                    ),
                    new m_2(
                            "Druh",
                            0.1F
                    ),
                    new m_2(
                            "Platné pro",
                            0.2F
                    ),
                    new m_2(
                            "Identifikace trasy",
                            0.5F
                    )
            });

            int labelFlags = 8;
            UiUtils.WeightedLabelList(items, composer, labelFlags);
            TrainInfoData info = this.trainInfo;
            // The values are passed in the same order as the full-layout labels: number, kind,
            // validity, route.
            com.google.android.play.core.appupdate.b_2.m(
                    info.trainNumber,
                    info.trainKind,
                    info.validFor,
                    info.routeId,
                    composer,
                    0
            );
            // Only compact mode adds the second row, even though it shows just one header label.
            if (compact) {
                com.google.android.play.core.appupdate.b_2.c(
                        info.extraFirst,
                        info.extraSecond,
                        info.extraThird,
                        info.extraFourth,
                        composer,
                        0
                );
            }
        }
        return H_2.a;
    }
}
