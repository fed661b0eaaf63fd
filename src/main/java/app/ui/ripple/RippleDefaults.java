/*
 * rememberRipple fills in omitted arguments from the bit flags in i2. It then returns a
 * ComposeFabState stored in the composer, rebuilding it only when z or f change or when nothing
 * has been stored yet.
 */
package app.ui.ripple;

import V.f0_2;

import app.config.DetailNumOfBrakeActiveBinding;
import app.config.TrainDriverRegistry;

public abstract class RippleDefaults {
    public static final DetailNumOfBrakeActiveBinding rippleSpec = new DetailNumOfBrakeActiveBinding(15, TrainDriverRegistry.d, 2);

    public static final ComposeFabState rememberRipple(boolean z, float f, long j, V.r_2 composer, int i, int i2) {
        int i3 = 1;
        // Each bit of i2 marks an omitted argument: bit 1 makes z true, bit 2 makes f NaN, and bit
        // 4 makes the colour p0.v_2.m.
        if ((i2 & 1) != 0) {
            z = true;
        }
        if ((i2 & 2) != 0) {
            f = Float.NaN;
        }
        long j2 = (i2 & 4) != 0 ? p0.v_2.m : j;
        f0_2 rememberUpdatedState = V.s_2.S(new p0.v_2(j2), composer);
        // Non-zero when z or f changed since the last composition
        int changed = ((i & 0xe ^ 6) > 4 && composer.h(z) || (i & 6) == 4 ? 1 : 0)
                | (((i & 0x70 ^ 0x30) <= 32 || !composer.d(f)) && (i & 0x30) != 32 ? 0 : i3);
        Object rememberedValue = composer.Q();
        // The colour is not part of this check, so only a change in z or f, or a slot still
        // holding V.n_2.a, creates a new state.
        if (changed != 0 || rememberedValue == V.n_2.a) {
            rememberedValue = new ComposeFabState(z, f, rememberUpdatedState);
            composer.l0(rememberedValue);
        }
        return (ComposeFabState) rememberedValue;
    }
}
