/*
 * Two shared menu entries made once at class initialization: ETCS with no icon, and SORT_PANEL
 * with the sort_side_panel_2 drawable.
 */
package app.stations;

import cz.melterel.etd.evmerio.R;

public final class MenuEtcs extends MenuItem2 {
    public static final MenuEtcs ETCS;
    public static final MenuEtcs SORT_PANEL;

    static {
        MenuEtcs menuEtcs = new MenuEtcs(null, "ETCS");
        ETCS = menuEtcs;
        MenuEtcs menuEtcs2 = new MenuEtcs(Integer.valueOf(R.drawable.sort_side_panel_2), "Řazení Panel");
        SORT_PANEL = menuEtcs2;
    }

    public MenuEtcs(Integer iconRes, String label) {
        super(iconRes, label);
    }
}
