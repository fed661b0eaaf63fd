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
 * Coroutine body that reports the state's current boolean to the callback once; later changes need
 * another launch.
 */
public final class BooleanStateCollector extends i_2 implements e_2 {
    public final c_2 $callback;
    public final c1_2 $isOpaque$delegate;

    public BooleanStateCollector(c_2 callback, c1_2 derivedState, d_2 continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$isOpaque$delegate = derivedState;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new BooleanStateCollector(this.$callback, this.$isOpaque$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BooleanStateCollector) create((F_2) scope, (d_2) continuation)).invokeSuspend(H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Na.a_2 coroutineSingletons = Na.a_2.COROUTINE_SUSPENDED;
        f_2.p0(obj);
        // A null state value throws NullPointerException on unboxing instead of reaching the
        // callback.
        this.$callback.invoke(((Boolean) this.$isOpaque$delegate.getValue()).booleanValue() ? Boolean.TRUE : Boolean.FALSE);
        return H_2.a;
    }
}
