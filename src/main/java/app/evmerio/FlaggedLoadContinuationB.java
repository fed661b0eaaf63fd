/*
 * Suspension state for TrainDocsController.fetchBrake, a static suspend method that takes the
 * controller explicitly; only label and result are saved.
 */
package app.evmerio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlaggedLoadContinuationB extends ContinuationImpl {
    public int label;
    public Object result;
    public final TrainDocsController repository;

    public FlaggedLoadContinuationB(TrainDocsController trainDocsController, Continuation continuation) {
        super(continuation);
        this.repository = trainDocsController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The controller stored at construction is passed back as the first argument, since
        // fetchBrake is static.
        return TrainDocsController.fetchBrake(this.repository, null, false, this);
    }
}
