/*
 * Same resume pattern for ValueCollector.emit: invokeSuspend records the resumed result, sets the
 * sign bit of label and re-invokes emit with a null value and this continuation.
 */
package app.flow3;

import app.ui.ValueCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueCollector emitter;

    public ValueEmitContinuation(ValueCollector emitter, Continuation continuation) {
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
