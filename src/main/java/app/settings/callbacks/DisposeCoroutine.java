/*
 * Runs one action when launched: it calls toggleNightMode on the stored NightModeManager, if there
 * is one. It then completes with Unit.
 */
package app.settings.callbacks;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.nightmode.ui.NightModeManager;

import kotlinx.coroutines.CoroutineScope;

/**
 * One-step coroutine that never suspends, so invokeSuspend always returns Unit and never
 * COROUTINE_SUSPENDED.
 */
public final class DisposeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NightModeManager callback;

    public DisposeCoroutine(NightModeManager callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. The new instance carries the same manager, so every
        // launch toggles the same object.
        return new DisposeCoroutine(this.callback, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        // Skips real suspension and runs the body straight away with Unit.INSTANCE as the result.
        return ((DisposeCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the manager is touched, so a failure never
        // toggles night mode.
        ResultKt.throwOnFailure(result);
        NightModeManager nightModeManager = this.callback;
        // A coroutine built with a null manager finishes without doing anything.
        if (nightModeManager != null) {
            nightModeManager.toggleNightMode();
        }
        return Unit.INSTANCE;
    }
}
