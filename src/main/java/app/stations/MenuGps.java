/*
 * Two shared menu entries made once at class initialization: GPS with the gps_device_svgrepo_com
 * drawable, and PREVIOUS_DAY_SPO with a label and a null icon.
 */
package app.stations;

import cz.melterel.etd.evmerio.R;

public final class MenuGps extends MenuItem2 {
    public static final MenuGps GPS;
    public static final MenuGps PREVIOUS_DAY_SPO;

    static {
        MenuGps menuGps = new MenuGps(Integer.valueOf(R.drawable.gps_device_svgrepo_com), "GPS");
        GPS = menuGps;
        MenuGps menuGps2 = new MenuGps(null, "SPO předchozího dne ");
        PREVIOUS_DAY_SPO = menuGps2;
    }

    public MenuGps(Integer iconRes, String label) {
        super(iconRes, label);
    }
}
