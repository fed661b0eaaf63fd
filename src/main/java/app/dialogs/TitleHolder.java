package app.dialogs;

/**
 * Holds one untracked ComposableLambda wrapping CancelButton.INSTANCE, created once at class
 * initialization.
 */
public abstract class TitleHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(572982857, false, CancelButton.INSTANCE);
}
