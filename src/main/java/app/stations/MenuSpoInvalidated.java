/*
 * Single shared menu entry, SPO_INVALIDATED, created once at class initialization; its label
 * equals the constant name and it has no icon.
 */
package app.stations;

public final class MenuSpoInvalidated extends MenuItem2 {
    public static final MenuSpoInvalidated SPO_INVALIDATED;

    static {
        MenuSpoInvalidated menuSpoInvalidated = new MenuSpoInvalidated(null, "SPO_INVALIDATED");
        SPO_INVALIDATED = menuSpoInvalidated;
    }

    public MenuSpoInvalidated(Integer iconRes, String label) {
        super(iconRes, label);
    }
}
