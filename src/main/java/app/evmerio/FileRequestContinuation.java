/*
 * Carries the state of EvmerioViewModel.downloadXmlFile across suspensions: the file request, a
 * TrainInfo, and untyped train, station and date values, plus label and the result to resume with.
 */
package app.evmerio;

import cz.melterel.etd.model.network2.requests.FileRequestHv;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileRequestContinuation extends ContinuationImpl {
    public Object date;
    public FileRequestHv fileRequest;
    public int label;
    public Object result;
    public final EvmerioViewModel repository;
    public TrainInfo stateHolder;
    public Object station;
    public Object train;

    public FileRequestContinuation(EvmerioViewModel evmerioViewModel, Continuation continuation) {
        super(continuation);
        this.repository = evmerioViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming goes back through downloadXmlFile with this object, which supplies the saved
        // fields and the negative label.
        return this.repository.downloadXmlFile(null, null, null, this);
    }
}
