package app.dialogs;

import Ia.H_2;

import T.A0_2;
import T.H1_2;
import T.x0_2;

import p0.O_2;

/**
 * Composable body that, unless skipped by the usual flags test, calls H1_2.b with a modifier
 * chain, the value H1_2.o derives from colors.p, and a MessageCard body wrapped by d0.d_2.c.
 */
public final class HeaderContent implements Wa.e_2 {
    @Override
    public final Object invoke(Object composer, Object flags) {
        V.r_2 composer2 = (V.r_2) composer;
        if ((((Number) flags).intValue() & 0xb) == 2 && composer2.G()) {
            composer2.V();
        } else {
            i0.q_2 modifier = androidx.compose.foundation.layout.c_2.d(i0.n_2.b, 1.0f);
            // The same 16 feeds both I.e_2.a calls, so the modifier and the later H1_2.b argument
            // use equal values.
            float padding = 16;
            i0.q_2 graphicsModifier = a4.a_2.z(modifier, I.e_2.a(padding));
            // colors.p is read here and again from a second lookup of A0_2.a below.
            x0_2 colors = (x0_2) composer2.l(A0_2.a);
            H1_2.b(androidx.compose.foundation.a_2.b(graphicsModifier, colors.p, O_2.a), I.e_2.a(padding), H1_2.o(((x0_2) composer2.l(A0_2.a)).p, composer2), null, null, d0.d_2.c(-722778233, new MessageCard(), composer2), composer2, 196608, 24);
        }
        return H_2.a;
    }
}
