package app.evmerio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for sendRensator; only label and result persist.
 */
public final class TimestampContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EvmerioViewModel repository;

    public TimestampContinuation(EvmerioViewModel evmerioViewModel, Continuation continuation) {
        super(continuation);
        this.repository = evmerioViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resumption of sendRensator.
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendRensator(0L, null, false, this);
    }
}
