/*
 * Draws the search icon obtained from NoteImageLookup.getIcon with the content description
 * "Search", and skips drawing when the change flags and composer permit it.
 */
package app.callbacks;

import android.support.v4.media.session.NoteImageLookup;

import core.Unit;
import functions.Function2;
import runtime.Composer;
import widgets.IconComposable;

public final class SearchIconComposable implements Function2 {
    public static final SearchIconComposable INSTANCE = new SearchIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Draws unless the flags masked with 11 equal exactly 2 while the composer is skipping;
        // for example, flags 6 can skip and flags 7 always draw.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.isSkipping()) {
            IconComposable.NamedIcon(NoteImageLookup.getIcon(), "Search", null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
