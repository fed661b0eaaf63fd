/*
 * A two-argument coroutine body bound to one view model. invoke gets a fresh instance through
 * create and runs it at once. invokeSuspend never suspends: it rethrows a failed result, reads the
 * model's class, and returns Unit.
 */
package app.map4;

import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ModelRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainXMLTTPViewModel model;

    public ModelRefreshJob(MainXMLTTPViewModel model, Continuation completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ModelRefreshJob(model, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, or the casts throw
        // ClassCastException.
        return ((ModelRefreshJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // getClass throws NullPointerException when model is null.
        this.model.getClass();
        return Unit.INSTANCE;
    }
}
