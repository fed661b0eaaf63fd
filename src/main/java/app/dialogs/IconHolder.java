package app.dialogs;

/**
 * Holds one untracked ComposableLambda wrapping OkTextButton.INSTANCE, created once at class
 * initialization.
 */
public abstract class IconHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1447571926, false, OkTextButton.INSTANCE);
}
