/*
 * Holds the frame of RequestBuilder.buildConfirmation across a suspension: a TrainIdent and train
 * name and number strings, along with label and the resumed result.
 */
package app.evmerio;

import cz.melterel.etd.model.network.response.TrainIdent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrainIdentContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RequestBuilder repository;
    public TrainIdent trainIdent;
    public String trainName;
    public String trainNumber;

    public TrainIdentContinuation(RequestBuilder requestBuilder, Continuation continuation) {
        super(continuation);
        this.repository = requestBuilder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Label is flagged with Integer.MIN_VALUE (0 becomes -2147483648) and buildConfirmation is
        // re-entered on the stored RequestBuilder with this object.
        return this.repository.buildConfirmation(null, null, null, this);
    }
}
