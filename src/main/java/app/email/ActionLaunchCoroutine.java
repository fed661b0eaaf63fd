package app.email;

import Ia.H_2;

import V.c1_2;
import V.f0_2;

import coroutines.F_2;

import q2.J_2;

import Ma.d_2;

import Oa.i_2;

import Wa.e_2;

import a3.f_2;

/**
 * One-shot coroutine body that navigates to the key of the action held in the state when it runs,
 * then finishes without suspending.
 */
public final class ActionLaunchCoroutine extends i_2 implements e_2 {
    public final c1_2 actionState;
    public final J_2 navigator;

    public ActionLaunchCoroutine(J_2 navController, f0_2 mutableState, d_2 continuation) {
        super(2, continuation);
        this.navigator = navController;
        this.actionState = mutableState;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        // Each launch gets a fresh instance sharing the same navigator and state.
        return new ActionLaunchCoroutine(this.navigator, (f0_2) this.actionState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActionLaunchCoroutine) create((F_2) scope, (d_2) continuation)).invokeSuspend(H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Na.a_2 coroutineSingletons = Na.a_2.COROUTINE_SUSPENDED;
        f_2.p0(obj);
        J_2.p(this.navigator, ((EmailFlowAction) this.actionState.getValue()).key);
        return H_2.a;
    }
}
