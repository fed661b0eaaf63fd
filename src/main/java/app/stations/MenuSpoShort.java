/*
 * Single shared menu entry, SPO_SHORT, labelled SPO like MenuSpo.SPO but of a different class,
 * with no icon.
 */
package app.stations;

public final class MenuSpoShort extends MenuItem2 {
    public static final MenuSpoShort SPO_SHORT;

    static {
        MenuSpoShort menuSpoShort = new MenuSpoShort(null, "SPO");
        SPO_SHORT = menuSpoShort;
    }

    public MenuSpoShort(Integer iconRes, String label) {
        super(iconRes, label);
    }
}
