package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import app.imagepicker.IconResources;
import images.ImagePickerLambdas;

/**
 * Dialog button content selected by kind. Kind 0 wraps action in a remembered invoker and uses
 * lambdaB, kind 1 uses the image picker label, and any other kind uses the icon label.
 */
public final class ButtonContent implements Function2 {
    public final int kind;
    public final Function0 action;

    public ButtonContent(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                if ((((Number) flags).intValue() & 0xb) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(1022580870);
                    Function0 action = this.action;
                    // A new ActionInvoker is stored only when action differs from the last
                    // composition or nothing is remembered yet, so recompositions keep the same
                    // instance.
                    boolean changed = composer2.changed(action);
                    Object aux = composer2.rememberedValue();
                    // Reuse the remembered invoker unless the action changed.
                    if (changed || aux == Composer.Companion.getEmpty()) {
                        aux = new ActionInvoker(action, 0);
                        composer2.updateRememberedValue(aux);
                    }
                    Function0 provider = (Function0) aux;
                    composer2.endReplaceGroup();
                    ButtonKt.TextButton(provider, null, false, null, null, null, null, null, null, (Function3) ComposableHolder.lambdaB, composer2, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer3 = (Composer) composer;
                if ((((Number) flags).intValue() & 0xb) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ComposableLambda lambda = ImagePickerLambdas.lambda;
                    // Kinds 1 and 2 pass action directly, without a remembered wrapper.
                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, (Function3) lambda, composer3, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) composer;
                if ((((Number) flags).intValue() & 0xb) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    ComposableLambda lambda2 = IconResources.lambda;
                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, (Function3) lambda2, composer4, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
