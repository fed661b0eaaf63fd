package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SuspendCancelLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GarteTorBaseBinding owner;

    public SuspendCancelLambda(GarteTorBaseBinding garteTorBaseBinding, Continuation continuation) {
        super(2, continuation);
        owner = garteTorBaseBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendCancelLambda(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendCancelLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        GarteTorBaseBinding event = owner;
        // The flag is set before f(null), so anything woken by the trigger sees cancelled as true.
        event.cancelled = true;
        event.trigger.f(null);
        return Unit.INSTANCE;
    }
}
