package app.search.screen;

import Ia.Unit;

import T.y1_2;

public final class CalendarIconContent implements Wa.Function2 {
    public static final CalendarIconContent INSTANCE = new CalendarIconContent();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        V.r_2 composer = (V.r_2) composerObj;
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.G()) {
            composer.V();
        } else {
            // The "Calendar Icon" string is passed together with the image from a_2.G().
            y1_2.b(android.support.v4.media.session.a_2.G(), "Calendar Icon", null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
