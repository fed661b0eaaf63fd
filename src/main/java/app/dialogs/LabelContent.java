/*
 * Composable body that shows text through b5_2.b. Kind 0 uses default arguments, and any other
 * kind supplies the colour resolved from R.color.textcolor.
 */
package app.dialogs;

import Ia.H_2;

import T.b5_2;

import cz.melterel.etd.evmerio.R;

public final class LabelContent implements Wa.e_2 {
    public final int kind;
    public final String text;

    public LabelContent(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // flagsInt holds kind, not the composer flags.
        int flagsInt = kind;
        String str = text;
        switch (flagsInt) {
            case 0: {
                V.r_2 composer2 = (V.r_2) composer;
                if ((((Number) flags).intValue() & 0xb) == 2 && composer2.G()) {
                    composer2.V();
                } else {
                    b5_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return H_2.a;
            }
            default: {
                V.r_2 composer3 = (V.r_2) composer;
                if ((((Number) flags).intValue() & 0xb) == 2 && composer3.G()) {
                    composer3.V();
                } else {
                    // The resolved colour goes in the third argument, and with it the last
                    // argument changes from 131070 to 131066.
                    long color = L7.f_2.s(R.color.textcolor, composer3);
                    b5_2.b(str, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131066);
                }
                return H_2.a;
            }
        }
    }
}
