/*
 * Shows the fixed label "Číslo tratě" through TextKt.Text, drawing unless the masked change flags
 * equal 2 while the composer is skipping.
 */
package app.callbacks;

import core.Unit;
import functions.Function2;
import runtime.Composer;
import widgets.TextKt;

public final class TripNumberLabelComposable implements Function2 {
    public static final TripNumberLabelComposable INSTANCE = new TripNumberLabelComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Masking with 11 keeps bits 0, 1 and 3, so flags 2 and 6 both give 2 and can skip, while
        // 3 draws.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.isSkipping()) {
            TextKt.Text("Číslo tratě", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
