package app.ui.ripple;

/**
 * Contract that supplies a ripple's colour and its per-state opacities, each read through a
 * Composer.
 */
public interface RippleTheme {
    RippleAlpha rippleAlpha(androidx.compose.runtime.Composer composer);

    long rippleColor(androidx.compose.runtime.Composer composer);
}
