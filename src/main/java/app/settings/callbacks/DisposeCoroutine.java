package app.settings.callbacks;

import Ia.Unit;

import Ma.Continuation;

import Na.CoroutineSingletons;

import Oa.SuspendLambda;

import Wa.Function2;

import a3.ResultUtils;

import app.nightmode.ui.NightModeManager;

import coroutines.CoroutineScope;

/**
 * One-step coroutine that never suspends, so invokeSuspend always returns Unit.a and never
 * COROUTINE_SUSPENDED.
 */
public final class DisposeCoroutine extends SuspendLambda implements Function2 {
    public final NightModeManager callback;

    public DisposeCoroutine(NightModeManager callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only callback is carried to the new instance.
        return new DisposeCoroutine(this.callback, continuation);
    }

    @Override // Wa.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((DisposeCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.p0(result);
        NightModeManager nightModeManager = this.callback;
        // A null callback makes the run do nothing. Otherwise toggleNightMode is called exactly
        // once per run.
        if (nightModeManager != null) {
            nightModeManager.toggleNightMode();
        }
        return Unit.a;
    }
}
