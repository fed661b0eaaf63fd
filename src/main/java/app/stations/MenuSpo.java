/*
 * Single shared menu entry, SPO, created at class initialization without an icon.
 */
package app.stations;

public final class MenuSpo extends MenuItem2 {
    public static final MenuSpo SPO;

    static {
        MenuSpo menuSpo = new MenuSpo(null, "SPO");
        SPO = menuSpo;
    }

    public MenuSpo(Integer iconRes, String label) {
        super(iconRes, label);
    }
}
