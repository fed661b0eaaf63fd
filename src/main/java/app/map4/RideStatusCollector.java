/*
 * A two-argument coroutine body that hands one Speedometer value to a ReportObligationController's
 * updateSpeed and then ends. invoke gets a fresh instance through create, carrying the same
 * controller and value, and runs it at once with Unit. There is no suspension point, so the work
 * finishes within the call that starts it, unless updateSpeed throws.
 */
package app.map4;

import app.dialogs2.ReportObligationController;
import app.model.rows.Speedometer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RideStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReportObligationController repository;
    public final Speedometer status;

    public RideStatusCollector(ReportObligationController repository, Speedometer status, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.status = status;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RideStatusCollector(repository, status, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a CoroutineScope makes the cast throw ClassCastException.
        return ((RideStatusCollector) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so updateSpeed is not called.
        ResultKt.throwOnFailure(result);
        this.repository.updateSpeed(this.status);
        return Unit.INSTANCE;
    }
}
