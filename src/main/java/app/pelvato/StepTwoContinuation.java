/*
 * Holds label, result and $this between calls; each resume stores the incoming result, then ORs
 * Integer.MIN_VALUE into label, keeping its lower bits (2 becomes 0x80000002), before calling
 * saveNotificationResult on the stored source.
 */
package app.pelvato;

import Ma.d_2;
import Oa.c_2;

/**
 * Resumes PelvaToManager.saveNotificationResult, always with null as the second argument.
 */
public final class StepTwoContinuation extends c_2 {
    public int label;
    public Object result;
    public PelvaToManager $this;
    public final PelvaToManager source;

    public StepTwoContinuation(final PelvaToManager source, final d_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PelvaToManager.saveNotificationResult(this.source, null, this);
    }
}
