package app.dialogs;

/**
 * Only lambda is kept; the static block builds its instances at class load.
 */
public abstract class PreviewHolder {
    public static final d0.c_2 lambda = new d0.c_2(1557103022, false, OpenButton.INSTANCE);

    static {
        new d0.c_2(-1754784955, false, CloseButton.INSTANCE);
        new d0.c_2(441131886, false, OpenWithoutTtpButton.INSTANCE);
        new d0.c_2(-1893857524, false, NoButton.INSTANCE);
        new d0.c_2(-965047179, false, YesButton.INSTANCE);
    }
}
