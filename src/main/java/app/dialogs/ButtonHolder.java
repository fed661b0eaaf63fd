package app.dialogs;

/**
 * Holds one untracked ComposableLambda wrapping OkButton.INSTANCE, created once at class
 * initialization.
 */
public abstract class ButtonHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(908848057, false, OkButton.INSTANCE);
}
