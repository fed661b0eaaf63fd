/*
 * Two shared menu entries created once at class initialization: CROSSINGS with the ic_crossing
 * drawable, and SIMULATION with a label but a null icon.
 */
package app.stations;

import cz.melterel.etd.evmerio.R;

public final class MenuCrossings extends MenuItem2 {
    public static final MenuCrossings CROSSINGS;
    public static final MenuCrossings SIMULATION;

    static {
        MenuCrossings menuCrossings = new MenuCrossings(Integer.valueOf(R.drawable.ic_crossing), "Přejezdy");
        CROSSINGS = menuCrossings;
        MenuCrossings menuCrossings2 = new MenuCrossings(null, "Simulation");
        SIMULATION = menuCrossings2;
    }

    public MenuCrossings(Integer iconRes, String label) {
        super(iconRes, label);
    }
}
