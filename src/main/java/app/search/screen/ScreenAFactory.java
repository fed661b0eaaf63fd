/*
 * Zero-argument factory switching on kind: 0 returns V.s_2.P of an empty string and V.g0_2.c, and
 * any other value returns a wb.i0_2 built from the ScreenA name and singleton.
 */
package app.search.screen;

import java.lang.annotation.Annotation;

public final class ScreenAFactory implements Wa.Function0 {
    public final int kind;

    public ScreenAFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return V.s_2.P("", V.g0_2.c);
            default:
                return new wb.i0_2("cz.melterel.etd.norravex.NorraVexActivity.ScreenA", norravex.ScreenA.INSTANCE, new Annotation[0]);
        }
    }
}
