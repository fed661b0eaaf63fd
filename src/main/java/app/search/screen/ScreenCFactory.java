/*
 * Zero-argument factory switching on kind: 0 returns V.s_2.P of Boolean.FALSE and V.g0_2.c, and
 * any other value returns a wb.i0_2 built from the ScreenC name and singleton.
 */
package app.search.screen;

import java.lang.annotation.Annotation;

public final class ScreenCFactory implements Wa.Function0 {
    public final int kind;

    public ScreenCFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return V.s_2.P(Boolean.FALSE, V.g0_2.c);
            default:
                return new wb.i0_2("cz.melterel.etd.norravex.NorraVexActivity.ScreenC", norravex.ScreenC.INSTANCE, new Annotation[0]);
        }
    }
}
