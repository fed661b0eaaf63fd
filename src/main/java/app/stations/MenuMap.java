/*
 * Two shared menu entries, MAP and ZST, made once at class initialization with labels and null
 * icons.
 */
package app.stations;

public final class MenuMap extends MenuItem2 {
    public static final MenuMap MAP;
    public static final MenuMap ZST;

    static {
        MenuMap menuMap = new MenuMap(null, "Map");
        MAP = menuMap;
        MenuMap menuMap2 = new MenuMap(null, "ŽST");
        ZST = menuMap2;
    }

    public MenuMap(Integer iconRes, String label) {
        super(iconRes, label);
    }
}
