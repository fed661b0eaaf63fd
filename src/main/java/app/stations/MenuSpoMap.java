/*
 * Single shared menu entry, SPO_MAP, whose label matches its name; it has no icon.
 */
package app.stations;

public final class MenuSpoMap extends MenuItem2 {
    public static final MenuSpoMap SPO_MAP;

    static {
        MenuSpoMap menuSpoMap = new MenuSpoMap(null, "SPO_MAP");
        SPO_MAP = menuSpoMap;
    }

    public MenuSpoMap(Integer iconRes, String label) {
        super(iconRes, label);
    }
}
