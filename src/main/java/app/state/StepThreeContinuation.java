/*
 * Holds label, result and $this for ResultStateManager; each resume stores the incoming result,
 * sets bit 31 of label and calls awaitResult on the stored source, passing itself.
 */
package app.state;

import Ma.d_2;
import Oa.c_2;

public final class StepThreeContinuation extends c_2 {
    public int label;
    public Object result;
    public ResultStateManager $this;
    public final ResultStateManager source;

    public StepThreeContinuation(final ResultStateManager source, final d_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.awaitResult(this);
    }
}
