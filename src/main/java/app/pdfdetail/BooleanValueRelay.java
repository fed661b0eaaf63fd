/*
 * One-argument callback that passes each Boolean it receives, together with its fixed SpoRecord,
 * to a two-argument event callback.
 */
package app.pdfdetail;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import spo.model.SpoRecord;

public final class BooleanValueRelay implements Function1 {
    public final Function2 $eventCallback;
    public final SpoRecord $record;

    public BooleanValueRelay(Function2 eventCallback, SpoRecord record) {
        this.$eventCallback = eventCallback;
        this.$record = record;
    }

    @Override
    public final Object invoke(Object value) {
        // The record is fixed when the relay is built, and only the Boolean varies per call; null
        // input throws on unboxing.
        this.$eventCallback.invoke(this.$record, Boolean.valueOf(((Boolean) value).booleanValue()));
        return Unit.INSTANCE;
    }
}
