package app.dialogs;

/**
 * Static composable lambda, created once at class load.
 */
public abstract class TitleHolder {
    public static final d0.c_2 lambda = new d0.c_2(572982857, false, CancelButton.INSTANCE);
}
