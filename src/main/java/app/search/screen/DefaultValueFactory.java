package app.search.screen;

public final class DefaultValueFactory implements Wa.Function0 {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 is special; every other value, negatives included, takes the default branch.
        switch (this.kind) {
            case 0:
                return V.s_2.P("", V.g0_2.c);
            default:
                return xb.s_2.b;
        }
    }
}
