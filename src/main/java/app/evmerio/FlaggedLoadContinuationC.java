/*
 * Suspension state for the static TrainDocsController.fetchTrainStatements; it keeps just the
 * resume label and the incoming result beside the controller.
 */
package app.evmerio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlaggedLoadContinuationC extends ContinuationImpl {
    public int label;
    public Object result;
    public final TrainDocsController repository;

    public FlaggedLoadContinuationC(TrainDocsController trainDocsController, Continuation continuation) {
        super(continuation);
        this.repository = trainDocsController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Label gets its sign bit (0 becomes Integer.MIN_VALUE) and the stored controller is
        // handed back to fetchTrainStatements.
        return TrainDocsController.fetchTrainStatements(this.repository, null, false, this);
    }
}
