package app.dialogs;

/**
 * Static composable lambdas, each created once at class load.
 */
public abstract class ComposableHolder {
    public static final d0.c_2 lambdaA = new d0.c_2(1981122670, false, ConfirmTextButton.INSTANCE);
    public static final d0.c_2 lambdaB = new d0.c_2(-1646462736, false, CloseTextButton.INSTANCE);
}
