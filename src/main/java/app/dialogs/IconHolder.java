package app.dialogs;

/**
 * Static composable lambda, created once at class load.
 */
public abstract class IconHolder {
    public static final d0.c_2 lambda = new d0.c_2(-1447571926, false, OkTextButton.INSTANCE);
}
