package app.search.screen;

import Ia.Unit;

import T.TextKt;

import app.tasks3.UiHelpers;

import cz.melterel.etd.evmerio.R;

public final class HvNumberLabel implements Wa.Function2 {
    public static final HvNumberLabel INSTANCE = new HvNumberLabel();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        V.r_2 composer = (V.r_2) composerObj;
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.G()) {
            composer.V();
        } else {
            long size = Id.a_2.H(20);
            // Colour follows the R.color.textcolor resource, and the size of 20 is passed through
            // Id.a_2.H.
            TextKt.b("\u010c\u00edslo HV", null, UiHelpers.getColor(R.color.textcolor, composer), size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        }
        return Unit.INSTANCE;
    }
}
