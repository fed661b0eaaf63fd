/*
 * Stateless three-argument function whose single shared INSTANCE ignores every argument and always
 * returns null.
 */
package app.state;

import kotlin.jvm.functions.Function3;

public final class NullResultFunction implements Function3 {
    public static final NullResultFunction INSTANCE;

    public NullResultFunction() {
    }

    static {
        INSTANCE = new NullResultFunction();
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        return null;
    }
}
