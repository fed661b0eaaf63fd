package app.ui.ripple;

import androidx.compose.runtime.Composer;
import p0.O_2;

public final class DefaultRippleTheme implements RippleTheme {
    public static final DefaultRippleTheme instance = new DefaultRippleTheme();

    @Override // app.ui.ripple.RippleTheme
    public final RippleAlpha rippleAlpha(Composer composer) {
        // b0 and r(false) enclose the body. Keep them paired on every return path.
        composer.startReplaceGroup(-1629816343);
        long j = p0.v_2.b;
        // The high-contrast alpha set is used when O_2.w of the color exceeds 0.5.
        RippleAlpha rippleAlpha = O_2.w(j) > 0.5 ? RippleTokens.highContrastAlpha : RippleTokens.lowContrastAlpha;
        composer.endReplaceGroup();
        return rippleAlpha;
    }

    @Override // app.ui.ripple.RippleTheme
    public final long rippleColor(Composer composer) {
        composer.startReplaceGroup(2042140174);
        long j = p0.v_2.b;
        O_2.w(j);
        composer.endReplaceGroup();
        return j;
    }
}
