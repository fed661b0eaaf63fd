/*
 * Suspension state for RequestBuilder.buildTrainRequest: an index and a name string, plus label
 * and the value resumed with.
 */
package app.evmerio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrainCountContinuation extends ContinuationImpl {
    public int index;
    public int label;
    public String name;
    public Object result;
    public final RequestBuilder repository;

    public TrainCountContinuation(RequestBuilder requestBuilder, Continuation continuation) {
        super(continuation);
        this.repository = requestBuilder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming sets the sign bit of label and calls buildTrainRequest again on the stored
        // RequestBuilder with this object.
        return this.repository.buildTrainRequest(0, null, this);
    }
}
