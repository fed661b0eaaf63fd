package app.pdfdetail;

import Ia.H_2;

import Wa.c_2;
import Wa.e_2;

import spo.model.SpoRecord;

/**
 * Turns a one-argument boolean callback into a call to the two-argument callback with the fixed
 * record first.
 */
public final class BooleanValueRelay implements c_2 {
    public final e_2 $eventCallback;
    public final SpoRecord $record;

    public BooleanValueRelay(e_2 eventCallback, SpoRecord record) {
        this.$eventCallback = eventCallback;
        this.$record = record;
    }

    @Override
    public final Object invoke(Object value) {
        this.$eventCallback.invoke(this.$record, Boolean.valueOf(((Boolean) value).booleanValue()));
        return H_2.a;
    }
}
