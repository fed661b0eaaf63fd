/*
 * Holds the frame that lets EvmerioViewModel.saveFileAndSendRensator resume after a suspension.
 * The view model is fixed at construction, and the caller's continuation passed to super receives
 * the final result.
 */
package app.evmerio;

import cz.melterel.etd.model.network.response.FileResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for saveFileAndSendRensator; fileResponse and fileName are kept while the save
 * or the send is suspended.
 */
public final class FileResponseContinuation extends ContinuationImpl {
    public FileResponse fileResponse;
    public String fileName;
    public int label;
    public Object result;
    public final EvmerioViewModel repository;
    public EvmerioViewModel cachedRepository;

    public FileResponseContinuation(EvmerioViewModel evmerioViewModel, Continuation continuation) {
        super(continuation);
        this.repository = evmerioViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting Integer.MIN_VALUE on label (2 becomes -2147483646) marks this as a resumption
        // before the five-argument call is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveFileAndSendRensator(null, null, null, null, this);
    }
}
