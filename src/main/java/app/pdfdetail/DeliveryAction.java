package app.pdfdetail;

import java.io.Serializable;

import Ia.H_2;
import Ia.m_2;

import Wa.a_2;
import Wa.c_2;

/**
 * One class serving two callbacks chosen by kind; a kind that doesn't match the payload throws
 * ClassCastException on invoke.
 */
public final class DeliveryAction implements a_2 {
    public final c_2 $callback;
    public final Serializable $result;
    public final int $kind;

    public DeliveryAction(c_2 callback, Serializable serializable, int kind) {
        this.$kind = kind;
        this.$callback = callback;
        this.$result = serializable;
    }

    @Override
    public final Object invoke() {
        // Kind 0 carries a String; any other kind carries an Ia.m_2 whose d value is passed on.
        switch (this.$kind) {
            case 0:
                this.$callback.invoke((String) this.$result);
                return H_2.a;
            default:
                this.$callback.invoke(((m_2) this.$result).d);
                return H_2.a;
        }
    }
}
