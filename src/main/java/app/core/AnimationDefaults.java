/*
 * Exposes one shared instance and two values from x.d_2.l and ComposeFabStateImpl, created once at
 * class load so every caller reads the same objects.
 */
package app.core;

public final class AnimationDefaults {
    public static final AnimationDefaults INSTANCE = new AnimationDefaults();
    public static final x.i0_2 DEFAULT_SPRING_SPEC = x.d_2.l(0.0f, null, 7);
    public static final ComposeFabStateImpl DEFAULT_SPEC_HOLDER = new ComposeFabStateImpl();
}
