package app.dialogs;

/**
 * Holds two untracked ComposableLambda values built at class initialization: lambdaA wraps
 * ConfirmTextButton and lambdaB wraps CloseTextButton. ButtonContent's kind 0 uses lambdaB.
 */
public abstract class ComposableHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1981122670, false, ConfirmTextButton.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaB = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1646462736, false, CloseTextButton.INSTANCE);
}
