/*
 * Holds two shared animation values, each created once when the class is first initialized.
 */
package app.core;

public abstract class AnimationConstants {
    public static final V.C_2 DEFAULT_VISUALS;
    public static final ProgressEasing PROGRESS_EASING;

    static {
        DEFAULT_VISUALS = new V.C_2();
        PROGRESS_EASING = new ProgressEasing();
    }
}
