package app.search.screen;

import kotlin.Unit;

import T.y1_2;

public final class CalendarIconContent implements kotlin.jvm.functions.Function2 {
    public static final CalendarIconContent INSTANCE = new CalendarIconContent();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The "Calendar Icon" string is passed together with the image from a_2.G().
            y1_2.b(android.support.v4.media.session.a_2.G(), "Calendar Icon", null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
