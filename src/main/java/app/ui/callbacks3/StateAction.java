package app.ui.callbacks3;

import app.binding.BindingHelper;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Forwards its arguments after forcing the lowest bit of $$changed on.
 */
public final class StateAction implements Function2 {
    public final int $$changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        BindingHelper.bind(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), (Composer) obj);
        return Unit.INSTANCE;
    }

    public StateAction(int i) {
        this.$$changed = i;
    }
}
