package app.map4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for one suspended getRowsFromTracks call; invokeSuspend re-enters it with this
 * object, not new arguments.
 */
public final class RetryContinuation extends ContinuationImpl {
    public long savedTime;
    public RailwayDataModel savedModel;
    public Object result;
    public int resumeState;
    public final RailwayDataModel this$0;

    public RetryContinuation(RailwayDataModel model, Continuation completion) {
        super(completion);
        this.this$0 = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the model resumes this call instead of starting a new one.
        this.resumeState |= Integer.MIN_VALUE;
        return this.this$0.getRowsFromTracks(0, null, 0L, this);
    }
}
