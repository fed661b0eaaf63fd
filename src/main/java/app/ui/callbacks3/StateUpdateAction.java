package app.ui.callbacks3;

import app.components.AppUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Same shape as StateAction, but forwards to AppUtils.dataSourceSection.
 */
public final class StateUpdateAction implements Function2 {
    public final int $$changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        AppUtils.dataSourceSection(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), (Composer) obj);
        return Unit.INSTANCE;
    }

    public StateUpdateAction(int i) {
        this.$$changed = i;
    }
}
