/*
 * Composable body whose kind picks what is handed to H1_2.j along with action. Kind 0 wraps action
 * in a remembered ActionInvoker and uses ComposableHolder.lambdaB, kind 1 passes action with
 * ImagePickerLambdas.lambda, and any other kind passes it with IconResources.lambda. Each branch
 * first applies the same skip test as ConnectionScreen and, when that test holds, calls V()
 * instead.
 */
package app.dialogs;

import Ia.H_2;

import T.H1_2;

import app.imagepicker.IconResources;
import images.ImagePickerLambdas;

public final class ButtonContent implements Wa.e_2 {
    public final int kind;
    public final Wa.a_2 action;

    public ButtonContent(Wa.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0: {
                V.r_2 composer2 = (V.r_2) composer;
                if ((((Number) flags).intValue() & 0xb) == 2 && composer2.G()) {
                    composer2.V();
                } else {
                    composer2.b0(1022580870);
                    Wa.a_2 action = this.action;
                    boolean changed = composer2.g(action);
                    Object aux = composer2.Q();
                    // Reuse the remembered invoker unless the action changed.
                    if (changed || aux == V.n_2.a) {
                        aux = new ActionInvoker(action, 0);
                        composer2.l0(aux);
                    }
                    Wa.a_2 provider = (Wa.a_2) aux;
                    composer2.r(false);
                    // Only this branch wraps action; the other two pass it to H1_2.j directly,
                    // with the same trailing numbers.
                    H1_2.j(provider, null, false, null, null, null, null, null, null, ComposableHolder.lambdaB, composer2, 805306368, 510);
                }
                return H_2.a;
            }
            case 1: {
                V.r_2 composer3 = (V.r_2) composer;
                if ((((Number) flags).intValue() & 0xb) == 2 && composer3.G()) {
                    composer3.V();
                } else {
                    d0.c_2 lambda = ImagePickerLambdas.lambda;
                    H1_2.j(action, null, false, null, null, null, null, null, null, lambda, composer3, 805306368, 510);
                }
                return H_2.a;
            }
            default: {
                V.r_2 composer4 = (V.r_2) composer;
                if ((((Number) flags).intValue() & 0xb) == 2 && composer4.G()) {
                    composer4.V();
                } else {
                    // Reached for every kind other than 0 and 1, such as 2 or -1.
                    d0.c_2 lambda2 = IconResources.lambda;
                    H1_2.j(action, null, false, null, null, null, null, null, null, lambda2, composer4, 805306368, 510);
                }
                return H_2.a;
            }
        }
    }
}
