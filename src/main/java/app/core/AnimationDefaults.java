package app.core;

public final class AnimationDefaults {
    public static final AnimationDefaults INSTANCE = new AnimationDefaults();
    /**
     * Built once at class load and reused by every caller.
     */
    public static final androidx.compose.animation.core.SpringSpec DEFAULT_SPRING_SPEC = androidx.compose.animation.core.AnimationSpecKt.spring(androidx.compose.animation.core.Spring.DampingRatioNoBouncy, androidx.compose.animation.core.Spring.StiffnessMedium, null);
    public static final ComposeFabStateImpl DEFAULT_SPEC_HOLDER = new ComposeFabStateImpl();
}
