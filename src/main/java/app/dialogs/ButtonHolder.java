package app.dialogs;

/**
 * Static composable lambda, created once at class load.
 */
public abstract class ButtonHolder {
    public static final d0.c_2 lambda = new d0.c_2(908848057, false, OkButton.INSTANCE);
}
