/*
 * Saves the suspension point of EvmerioViewModel.sendConfirmation: label, the value the resumed
 * step receives, and a second EvmerioViewModel reference kept across the suspension.
 */
package app.evmerio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileInfoContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EvmerioViewModel repository;
    public EvmerioViewModel cachedRepository;

    public FileInfoContinuation(EvmerioViewModel evmerioViewModel, Continuation continuation) {
        super(continuation);
        this.repository = evmerioViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 turns label negative, e.g. 1 becomes -2147483647, before sendConfirmation is
        // re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendConfirmation(null, null, null, this);
    }
}
