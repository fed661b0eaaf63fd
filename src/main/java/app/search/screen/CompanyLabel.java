package app.search.screen;

import Ia.Unit;

import T.TextKt;

public final class CompanyLabel implements Wa.Function2 {
    public static final CompanyLabel INSTANCE = new CompanyLabel();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        V.r_2 composer = (V.r_2) composerObj;
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.G()) {
            composer.V();
        } else {
            // Passes 0L for colour and size, where the two number labels pass explicit values.
            TextKt.b("Spole\u010dnost", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
