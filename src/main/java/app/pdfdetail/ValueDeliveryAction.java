package app.pdfdetail;

import Ia.H_2;
import Ia.m_2;

import Wa.a_2;
import Wa.c_2;

/**
 * No-argument action passing the result's d field to the callback; d is read when invoked, not
 * when constructed.
 */
public final class ValueDeliveryAction implements a_2 {
    public final c_2 $callback;
    public final m_2 $result;

    public ValueDeliveryAction(c_2 callback, m_2 result) {
        this.$callback = callback;
        this.$result = result;
    }

    @Override
    public final Object invoke() {
        this.$callback.invoke(this.$result.d);
        return H_2.a;
    }
}
