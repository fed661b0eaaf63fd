/*
 * Coroutine body that navigates the NavHostController to the route key of the EmailFlowAction
 * currently held in the state. It uses single-top launch, so a route already on top of the back
 * stack is not pushed a second time. create copies the controller and state into a fresh instance
 * for each run. invoke builds that instance and runs it at once, and invokeSuspend completes
 * without suspending.
 */
package app.email;

import kotlin.Unit;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ActionLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State actionState;
    public final NavHostController navigator;

    public ActionLaunchCoroutine(NavHostController navController, State mutableState, Continuation continuation) {
        super(2, continuation);
        this.navigator = navController;
        this.actionState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionLaunchCoroutine(this.navigator, this.actionState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActionLaunchCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state is read when the coroutine runs, not when it is built, so the latest action
        // wins; a value that is not an EmailFlowAction fails the cast.
        this.navigator.navigate(((EmailFlowAction) this.actionState.getValue()).key, options -> {
            options.setLaunchSingleTop(true);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
