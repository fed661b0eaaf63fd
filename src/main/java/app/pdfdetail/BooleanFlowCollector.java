package app.pdfdetail;

import Ia.H_2;

import V.c1_2;

import coroutines.F_2;

import Ma.d_2;

import Oa.i_2;

import Wa.c_2;
import Wa.e_2;

import a3.f_2;

/**
 * Coroutine body that reports the state's current boolean to the callback once; it does not keep
 * collecting later changes.
 */
public final class BooleanFlowCollector extends i_2 implements e_2 {
    public final c_2 callback;
    public final c1_2 source;

    public BooleanFlowCollector(c_2 callback, c1_2 derivedState, d_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.source = derivedState;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new BooleanFlowCollector(this.callback, this.source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BooleanFlowCollector) create((F_2) scope, (d_2) continuation)).invokeSuspend(H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Na.a_2 coroutineSingletons = Na.a_2.COROUTINE_SUSPENDED;
        f_2.p0(obj);
        // Unboxing means a null state value throws NullPointerException instead of reaching the
        // callback.
        this.callback.invoke(((Boolean) this.source.getValue()).booleanValue() ? Boolean.TRUE : Boolean.FALSE);
        return H_2.a;
    }
}
