/*
 * Suspension state for EvmerioViewModel.getExistingFile: an untyped first argument, a second
 * view-model reference, label and the value resumed with.
 */
package app.evmerio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationD extends ContinuationImpl {
    public EvmerioViewModel cachedRepository;
    public Object firstArg;
    public int label;
    public Object result;
    public final EvmerioViewModel repository;

    public SyncContinuationD(EvmerioViewModel evmerioViewModel, Continuation continuation) {
        super(continuation);
        this.repository = evmerioViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Label becomes negative (2 turns into -2147483646) before getExistingFile is re-entered
        // with this object.
        return this.repository.getExistingFile(null, this);
    }
}
