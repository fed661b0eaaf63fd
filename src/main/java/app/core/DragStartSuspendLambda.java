/*
 * A three-argument suspend lambda that only completes. invoke builds a fresh instance bound to the
 * continuation passed as its third argument, runs invokeSuspend with Unit at once and returns Unit
 * without suspending. invokeSuspend rethrows when given a failed result and otherwise returns
 * Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class DragStartSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DragStartSuspendLambda dragStartSuspendLambda = new DragStartSuspendLambda(3, (Continuation) obj3);
        Unit unit = Unit.INSTANCE;
        dragStartSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public DragStartSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
