/*
 * Two shared menu entries built once at class initialization: DAY_MODE with the ic_day drawable
 * and TRAIN_DOCS with ic_file, both with fixed Czech labels.
 */
package app.stations;

import cz.melterel.etd.evmerio.R;

public final class MenuDayDocs extends MenuItem2 {
    public static final MenuDayDocs DAY_MODE;
    public static final MenuDayDocs TRAIN_DOCS;

    static {
        MenuDayDocs menuDayDocs = new MenuDayDocs(Integer.valueOf(R.drawable.ic_day), "Denní režim");
        DAY_MODE = menuDayDocs;
        MenuDayDocs menuDayDocs2 = new MenuDayDocs(Integer.valueOf(R.drawable.ic_file), "Vlaková dokumentace");
        TRAIN_DOCS = menuDayDocs2;
    }

    public MenuDayDocs(Integer iconRes, String label) {
        super(iconRes, label);
    }
}
