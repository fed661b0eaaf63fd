package app.pdfdetail;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * No-argument action passing the pair's first value to the callback; it is read when invoked, not
 * when constructed.
 */
public final class ValueDeliveryAction implements Function0 {
    public final Function1 $callback;
    public final Pair $result;

    public ValueDeliveryAction(Function1 callback, Pair result) {
        this.$callback = callback;
        this.$result = result;
    }

    @Override
    public final Object invoke() {
        this.$callback.invoke(this.$result.getFirst());
        return Unit.INSTANCE;
    }
}
