/*
 * Composable body that renders the captured RowRailCross and adapter through SpoContentLambda,
 * wrapped in AppTheme. The row is stored as a RailItem and is cast back on each call.
 */
package app.stations;

import base.Unit;
import composables.ComposableLambdaFactory;
import functions.Function2;
import app.model.rows.RailItem;
import app.model.rows.RowRailCross;
import runtime.Composer;
import app.main.screens.SpoContentLambda;
import app.ui.theme.DynamicThemeKt;

public final class SelectionLambda implements Function2 {
    public final XmlItemsAdapter adapter;
    public final RailItem railItem;

    public SelectionLambda(RowRailCross rowRailCross, XmlItemsAdapter xmlItemsAdapter) {
        this.railItem = rowRailCross;
        this.adapter = xmlItemsAdapter;
    }

    @Override // functions.Function2
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        // The changed bits masked with 11 decide whether to skip. For example, 2 or 6 both give 2,
        // so the group is skipped when the composer allows it, while 4 gives 0 and renders.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DynamicThemeKt.AppTheme(384, composer, ComposableLambdaFactory.composableLambda(1126029443, new SpoContentLambda((RowRailCross) this.railItem, 1, this.adapter), composer), false, false);
        }
        return Unit.INSTANCE;
    }
}
