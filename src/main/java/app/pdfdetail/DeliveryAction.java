/*
 * No-argument action that hands a stored result to a one-argument callback when invoked; $kind
 * chooses how the result is unpacked.
 */
package app.pdfdetail;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeliveryAction implements Function0 {
    public final Function1 $callback;
    public final Serializable $result;
    public final int $kind;

    public DeliveryAction(Function1 callback, Serializable serializable, int kind) {
        this.$kind = kind;
        this.$callback = callback;
        this.$result = serializable;
    }

    @Override
    public final Object invoke() {
        // Kind 0 carries a String; any other kind carries a Pair whose first value is passed on.
        switch (this.$kind) {
            case 0:
                // Kind 0 with a result that is not a String fails the cast when invoked, not when
                // built.
                this.$callback.invoke((String) this.$result);
                return Unit.INSTANCE;
            default:
                // For example, kind 1 with Pair("a", 2) passes "a" and drops the second value.
                this.$callback.invoke(((Pair) this.$result).getFirst());
                return Unit.INSTANCE;
        }
    }
}
