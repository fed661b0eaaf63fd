/*
 * Resume state for LoadingDialogCollector.emit: on resumption, invokeSuspend saves the result,
 * sets the sign bit of label and calls emit again with itself. This lets emit pick up its saved
 * state instead of starting over.
 */
package app.flow3;

import app.ui.LoadingDialogCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoadingDialogCollector emitter;

    public SharedEmitContinuation(LoadingDialogCollector emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
