/*
 * A three-argument suspend lambda that only completes. invoke unboxes its second argument as a
 * Number, throwing ClassCastException for anything else, and discards the value. It then runs a
 * fresh instance bound to the third-argument continuation with Unit and returns Unit;
 * invokeSuspend rethrows a failed result.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class FloatDragSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj2).floatValue();
        FloatDragSuspendLambda floatDragSuspendLambda = new FloatDragSuspendLambda(3, (Continuation) obj3);
        Unit unit = Unit.INSTANCE;
        floatDragSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public FloatDragSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
