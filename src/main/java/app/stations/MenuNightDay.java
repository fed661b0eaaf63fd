/*
 * Two shared menu entries built once at class initialization: NIGHT_MODE_TOGGLE with the ic_night
 * drawable and SORT with ic_change_xml_sort, each with a fixed label.
 */
package app.stations;

import cz.melterel.etd.evmerio.R;

public final class MenuNightDay extends MenuItem2 {
    public static final MenuNightDay NIGHT_MODE_TOGGLE;
    public static final MenuNightDay SORT;

    static {
        MenuNightDay menuNightDay = new MenuNightDay(Integer.valueOf(R.drawable.ic_night), "Noční režim ");
        NIGHT_MODE_TOGGLE = menuNightDay;
        MenuNightDay menuNightDay2 = new MenuNightDay(Integer.valueOf(R.drawable.ic_change_xml_sort), "Řazení");
        SORT = menuNightDay2;
    }

    public MenuNightDay(Integer iconRes, String label) {
        super(iconRes, label);
    }
}
