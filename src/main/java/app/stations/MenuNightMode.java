/*
 * Single shared menu entry, NIGHT_MODE, created once at class initialization with a label and a
 * null icon.
 */
package app.stations;

public final class MenuNightMode extends MenuItem2 {
    public static final MenuNightMode NIGHT_MODE;

    static {
        MenuNightMode menuNightMode = new MenuNightMode(null, "Night Mode");
        NIGHT_MODE = menuNightMode;
    }

    public MenuNightMode(Integer iconRes, String label) {
        super(iconRes, label);
    }
}
