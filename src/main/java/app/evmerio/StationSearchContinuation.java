/*
 * Holds the state of RequestBuilder.buildFileRequest while suspended: station code and name
 * strings, an index, a TrainInfo, label and the resumed result.
 */
package app.evmerio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StationSearchContinuation extends ContinuationImpl {
    public String code;
    public int index;
    public int label;
    public String name;
    public Object result;
    public final RequestBuilder repository;
    public TrainInfo stateHolder;

    public StationSearchContinuation(RequestBuilder requestBuilder, Continuation continuation) {
        super(continuation);
        this.repository = requestBuilder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Flags label with Integer.MIN_VALUE and re-enters buildFileRequest on the stored
        // RequestBuilder with this object.
        return this.repository.buildFileRequest(null, 0, null, null, this);
    }
}
