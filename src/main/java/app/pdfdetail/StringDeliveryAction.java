/*
 * No-argument action that passes the name captured at construction to the one-argument callback
 * when invoked, then returns Unit; a null name is passed on as is.
 */
package app.pdfdetail;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringDeliveryAction implements Function0 {
    public final Function1 callback;
    public final String name;

    public StringDeliveryAction(Function1 callback, String str) {
        this.callback = callback;
        this.name = str;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.name);
        return Unit.INSTANCE;
    }
}
