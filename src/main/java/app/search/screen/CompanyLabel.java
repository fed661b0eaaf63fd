package app.search.screen;

import kotlin.Unit;

import T.TextKt;

public final class CompanyLabel implements kotlin.jvm.functions.Function2 {
    public static final CompanyLabel INSTANCE = new CompanyLabel();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes 0L for colour and size, where the two number labels pass explicit values.
            TextKt.b("Spole\u010dnost", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
