/*
 * Two shared menu entries built once at class initialization: LAYOUT_CHANGE with the
 * ic_settings_v2 drawable and SECTION with ic_section, each with a fixed label.
 */
package app.stations;

import cz.melterel.etd.evmerio.R;

public final class MenuLayout extends MenuItem2 {
    public static final MenuLayout LAYOUT_CHANGE;
    public static final MenuLayout SECTION;

    static {
        MenuLayout menuLayout = new MenuLayout(Integer.valueOf(R.drawable.ic_settings_v2), "Změna layoutu");
        LAYOUT_CHANGE = menuLayout;
        MenuLayout menuLayout2 = new MenuLayout(Integer.valueOf(R.drawable.ic_section), "Úseky");
        SECTION = menuLayout2;
    }

    public MenuLayout(Integer iconRes, String label) {
        super(iconRes, label);
    }
}
