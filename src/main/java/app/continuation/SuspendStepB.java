package app.continuation;

/**
 * Saved state for one suspended getAllRecords call; invokeSuspend re-enters it passing only this
 * object.
 */
public final class SuspendStepB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resumeState;
    public final SpoRecordStore this$0;

    public SuspendStepB(SpoRecordStore store, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the store resumes this call instead of starting a new one.
        this.resumeState |= Integer.MIN_VALUE;
        return this.this$0.getAllRecords(this);
    }
}
