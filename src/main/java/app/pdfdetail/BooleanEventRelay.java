package app.pdfdetail;

import Ia.H_2;

import Wa.c_2;
import Wa.e_2;

import spo.model.SpoRecord;

/**
 * Adapts a one-argument boolean callback to a two-argument one by putting the fixed record first.
 */
public final class BooleanEventRelay implements c_2 {
    public final e_2 target;
    public final SpoRecord property;

    public BooleanEventRelay(e_2 target, SpoRecord record) {
        this.target = target;
        this.property = record;
    }

    @Override
    public final Object invoke(Object value) {
        this.target.invoke(this.property, Boolean.valueOf(((Boolean) value).booleanValue()));
        return H_2.a;
    }
}
