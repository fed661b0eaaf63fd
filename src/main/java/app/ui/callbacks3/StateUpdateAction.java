/*
 * Callback that ignores its integer argument and calls AppUtils.dataSourceSection again with the
 * saved $$changed flags, with the lowest bit forced on.
 */
package app.ui.callbacks3;

import app.components.AppUtils;

import Ia.H_2;

import V.r_2;
import V.s_2;

import Wa.e_2;

public final class StateUpdateAction implements e_2 {
    public final int $$changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        AppUtils.dataSourceSection(s_2.a0(this.$$changed | 1), (r_2) obj);
        return H_2.a;
    }

    public StateUpdateAction(int i) {
        this.$$changed = i;
    }
}
