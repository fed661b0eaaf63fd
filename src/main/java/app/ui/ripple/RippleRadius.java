package app.ui.ripple;

public abstract class RippleRadius {
    public static final float boundedRadiusPadding = 10;

    public static final float computeRadius(d1.b_2 density, boolean z, long j) {
        // Half the diagonal of the given size
        float f = o0.c_2.c(a3.f_2.v(o0.f_2.d(j), o0.f_2.b(j))) / 2.0f;
        // For a 30x40 size, half the diagonal is 25. When z is set, the padding converted by
        // density.A is added.
        return z ? f + density.A(boundedRadiusPadding) : f;
    }
}
