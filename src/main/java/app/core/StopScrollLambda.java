package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StopScrollLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GarteTorBaseBinding owner;

    public StopScrollLambda(GarteTorBaseBinding garteTorBaseBinding, Continuation continuation) {
        super(2, continuation);
        owner = garteTorBaseBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopScrollLambda(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopScrollLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        GarteTorBaseBinding event = owner;
        // The flag is set before f(null), so anything woken by the trigger sees stopped as true.
        event.stopped = true;
        event.trigger.f(null);
        return Unit.INSTANCE;
    }
}
