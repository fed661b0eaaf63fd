package app.ui.ripple;

/**
 * Both lookups take the composer and are meant to be called during composition.
 */
public interface RippleTheme {
    RippleAlpha rippleAlpha(V.r_2 composer);

    long rippleColor(V.r_2 composer);
}
