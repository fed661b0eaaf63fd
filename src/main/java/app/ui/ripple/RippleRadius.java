package app.ui.ripple;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.unit.Density;

public abstract class RippleRadius {
    public static final float boundedRadiusPadding = 10;

    public static final float computeRadius(Density density, boolean z, long j) {
        // Half the diagonal of the given size
        float f = o0.c_2.c(OffsetKt.Offset(o0.f_2.d(j), o0.f_2.b(j))) / 2.0f;
        // For a 30x40 size, half the diagonal is 25. When z is set, the padding converted by
        // density.A is added.
        return z ? f + density.A(boundedRadiusPadding) : f;
    }
}
