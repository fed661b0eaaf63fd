/*
 * Keeps the state of the static TrainDocsController.matchZobQuittances across a suspension: a List
 * of items, the resume label and the value resumed with.
 */
package app.evmerio;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListLoadContinuation extends ContinuationImpl {
    public List items;
    public int label;
    public Object result;
    public final TrainDocsController repository;

    public ListLoadContinuation(TrainDocsController trainDocsController, Continuation continuation) {
        super(continuation);
        this.repository = trainDocsController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The controller from the constructor is re-supplied as the first argument, with this
        // object carrying items and label.
        return TrainDocsController.matchZobQuittances(this.repository, null, this);
    }
}
