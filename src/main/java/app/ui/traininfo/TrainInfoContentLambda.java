/*
 * Draws the train-information block as a composable lambda: a table header, then a row with the
 * train's number, kind, validity and route id. In compact mode it adds a second row with the route
 * endpoints and times. The compact flag given at construction picks both the header layout and
 * whether the extra row appears. The train data comes from the TrainInfoData held in the same
 * object.
 */
package app.ui.traininfo;

import androidx.compose.runtime.Composer;

import app.traininfo.TrainInfoCardKt;

import app.ui.table.TableHeaderKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import cz.melterel.etd.main.fragments.search.TrainInfoData;

import java.util.List;

public final class TrainInfoContentLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Fixed per instance, so switching between the one-column and four-column header needs a new
     * lambda.
     */
    public final boolean compact;
    public final TrainInfoData trainInfo;

    public TrainInfoContentLambda(boolean compact, TrainInfoData trainInfo) {
        this.compact = compact;
        this.trainInfo = trainInfo;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        // Rendering is skipped only when the masked flags equal 2 and composer.getSkipping() is true.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean compact = this.compact;
            // Compact mode uses a single header pair of weight 0.2. Full mode uses four pairs
            // whose weights 0.2 + 0.1 + 0.2 + 0.5 sum to 1.0, in the same order as the four values
            // passed to TrainInfoRow.
            List items = compact
                    ? CollectionsKt.listOf(
                    new Pair(
                            "Informace o vlaku",
                            0.2F
                    )
            ) : CollectionsKt.listOf(new Pair[]{
                    new Pair(
                            "Číslo vlaku",
                            0.2F
                    ),
                    new Pair(
                            "Druh",
                            0.1F
                    ),
                    new Pair(
                            "Platné pro",
                            0.2F
                    ),
                    new Pair(
                            "Identifikace trasy",
                            0.5F
                    )
            });

            int labelFlags = 8;
            TableHeaderKt.TableHeader(items, composer, labelFlags);
            TrainInfoData info = this.trainInfo;
            // The same four fields are passed in both modes; only the header above them changes.
            TrainInfoCardKt.TrainInfoRow(
                    info.trainNumber,
                    info.trainKind,
                    info.validFor,
                    info.routeId,
                    composer,
                    0
            );
            // Only compact mode adds the row with routeFrom, routeTo, departure and arrival. Full
            // mode stops after the info row.
            if (compact) {
                TrainInfoCardKt.TrainRouteRow(
                        info.routeFrom,
                        info.routeTo,
                        info.departure,
                        info.arrival,
                        composer,
                        0
                );
            }
        }
        return Unit.INSTANCE;
    }
}
