package app.bluetooth;

/**
 * Shared composable lambdas, each built once when the class loads.
 */
public abstract class StyleHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda primaryStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(682447779, false, DisconnectButton.instance);
    public static final androidx.compose.runtime.internal.ComposableLambda secondaryStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1444959737, false, CloseButton.instance);
    public static final androidx.compose.runtime.internal.ComposableLambda tertiaryStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(143098287, false, NoDevicesItem.instance);
}
