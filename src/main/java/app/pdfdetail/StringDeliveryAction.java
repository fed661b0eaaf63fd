package app.pdfdetail;

import Ia.H_2;

import Wa.a_2;
import Wa.c_2;

/**
 * No-argument action handing the captured name to the callback each time it is invoked.
 */
public final class StringDeliveryAction implements a_2 {
    public final c_2 callback;
    public final String name;

    public StringDeliveryAction(c_2 callback, String str) {
        this.callback = callback;
        this.name = str;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.name);
        return H_2.a;
    }
}
