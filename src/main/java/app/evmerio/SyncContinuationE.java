/*
 * Keeps the frame of EvmerioViewModel.fetchTransactionId across a suspension: a view-model
 * reference, the resume label and the incoming result.
 */
package app.evmerio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationE extends ContinuationImpl {
    public EvmerioViewModel cachedRepository;
    public int label;
    public Object result;
    public final EvmerioViewModel repository;

    public SyncContinuationE(EvmerioViewModel evmerioViewModel, Continuation continuation) {
        super(continuation);
        this.repository = evmerioViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // After the sign bit is set on label, fetchTransactionId is called again on the stored
        // view model with this object.
        return this.repository.fetchTransactionId(0, null, this);
    }
}
