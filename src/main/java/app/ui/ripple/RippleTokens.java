package app.ui.ripple;

import V.d1_2;

/**
 * Shared ripple constants built once at class load. The low-contrast set is exactly half the
 * high-contrast set in every state.
 */
public abstract class RippleTokens {
    public static final d1_2 rippleIndication;
    public static final RippleAlpha highContrastAlpha;
    public static final RippleAlpha lowContrastAlpha;

    static {
        ContextElement contextElement = ContextElement.INSTANCE;
        rippleIndication = new d1_2(contextElement);
        highContrastAlpha = new RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f);
        lowContrastAlpha = new RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f);
    }
}
