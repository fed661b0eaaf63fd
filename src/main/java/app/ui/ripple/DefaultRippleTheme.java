/*
 * Stateless singleton RippleTheme whose two methods read the same constant, p0.v_2.b. rippleAlpha
 * returns the high-contrast token set when O_2.w of that value exceeds 0.5 and the low-contrast
 * set otherwise. rippleColor returns the constant itself.
 */
package app.ui.ripple;

import p0.O_2;

public final class DefaultRippleTheme implements RippleTheme {
    public static final DefaultRippleTheme instance = new DefaultRippleTheme();

    @Override // app.ui.ripple.RippleTheme
    public final RippleAlpha rippleAlpha(V.r_2 composer) {
        composer.b0(-1629816343);
        long j = p0.v_2.b;
        RippleAlpha rippleAlpha = O_2.w(j) > 0.5 ? RippleTokens.highContrastAlpha : RippleTokens.lowContrastAlpha;
        composer.r(false);
        return rippleAlpha;
    }

    @Override // app.ui.ripple.RippleTheme
    public final long rippleColor(V.r_2 composer) {
        composer.b0(2042140174);
        long j = p0.v_2.b;
        O_2.w(j);
        composer.r(false);
        return j;
    }
}
