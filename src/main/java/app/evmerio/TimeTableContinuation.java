/*
 * Saves the state of EvmerioViewModel.loadXmlFile while it is suspended: a DataTimeTableResponse,
 * a TrainInfo, a second view-model reference, label and the resumed value.
 */
package app.evmerio;

import cz.melterel.etd.model.network.response.DataTimeTableResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimeTableContinuation extends ContinuationImpl {
    public EvmerioViewModel cachedRepository;
    public int label;
    public Object result;
    public final EvmerioViewModel repository;
    public TrainInfo stateHolder;
    public DataTimeTableResponse timeTable;

    public TimeTableContinuation(EvmerioViewModel evmerioViewModel, Continuation continuation) {
        super(continuation);
        this.repository = evmerioViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // With label flagged by Integer.MIN_VALUE (1 becomes -2147483647), loadXmlFile is
        // re-entered on the stored view model with this object.
        return this.repository.loadXmlFile(null, null, this);
    }
}
