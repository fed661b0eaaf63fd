/*
 * Draws the Clear icon with the content description "Clear", unless the incoming change flags and
 * the composer together allow the call to be skipped.
 */
package app.callbacks;

import app.ui.common2.SharedUtils;
import core.Unit;
import functions.Function2;
import runtime.Composer;
import widgets.IconComposable;

public final class ClearIconComposable implements Function2 {
    public static final ClearIconComposable INSTANCE = new ClearIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when the flags masked with 11 equal exactly 2 and the composer is skipping;
        // for example, flags 6 give 2 and can skip, while flags 3 always draw.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.isSkipping()) {
            IconComposable.NamedIcon(SharedUtils.getClearIcon(), "Clear", null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
