package app.stations;

import cz.melterel.etd.evmerio.R;

/**
 * Two menu entries of the timetable list: the level-crossing list (mark, save, show/hide) with
 * the crossing icon, and an entry that does nothing.
 */
public final class MenuCrossingList extends MenuItem2 {
    public static final MenuCrossingList CROSSING_LIST = new MenuCrossingList(Integer.valueOf(R.drawable.ic_crossing), "Seznam přejezdů");
    public static final MenuCrossingList NO_ACTION = new MenuCrossingList(null, "");

    public MenuCrossingList(Integer iconRes, String label) {
        super(iconRes, label);
    }
}
