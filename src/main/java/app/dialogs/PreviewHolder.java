/*
 * Exposes one untracked ComposableLambda wrapping OpenButton.INSTANCE under a fixed key, created
 * once at class initialization, when the static block also runs.
 */
package app.dialogs;

public abstract class PreviewHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1557103022, false, OpenButton.INSTANCE);

    static {
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1754784955, false, CloseButton.INSTANCE);
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(441131886, false, OpenWithoutTtpButton.INSTANCE);
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1893857524, false, NoButton.INSTANCE);
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-965047179, false, YesButton.INSTANCE);
    }
}
