/*
 * Coroutine body that reads the current Boolean from a Compose State and passes it to a
 * one-argument callback, once per run. create captures the same callback and state in a new
 * instance for each run. invoke creates that instance and runs it at once, and invokeSuspend
 * returns Unit without suspending.
 */
package app.pdfdetail;

import kotlin.Unit;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class BooleanFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final State source;

    public BooleanFlowCollector(Function1 callback, State derivedState, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.source = derivedState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BooleanFlowCollector(this.callback, this.source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BooleanFlowCollector) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The value is read when the coroutine runs. The ternary only maps it to the shared
        // Boolean.TRUE or Boolean.FALSE, and a null state value throws on unboxing.
        this.callback.invoke(((Boolean) this.source.getValue()).booleanValue() ? Boolean.TRUE : Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
