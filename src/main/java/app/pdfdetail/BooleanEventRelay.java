/*
 * One-argument callback that forwards a Boolean, paired with the SpoRecord it was built for, to a
 * two-argument target, so one handler can serve many records.
 */
package app.pdfdetail;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import spo.model.SpoRecord;

public final class BooleanEventRelay implements Function1 {
    public final Function2 target;
    public final SpoRecord property;

    public BooleanEventRelay(Function2 target, SpoRecord record) {
        this.target = target;
        this.property = record;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Boolean argument fails the cast, and null fails the unboxing.
        this.target.invoke(this.property, Boolean.valueOf(((Boolean) value).booleanValue()));
        return Unit.INSTANCE;
    }
}
