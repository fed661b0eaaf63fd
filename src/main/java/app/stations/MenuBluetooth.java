/*
 * Two shared MenuItem2 entries, BLUETOOTH and SPO_NEXT_DAY, each created once at class
 * initialization with a text label and a null icon.
 */
package app.stations;

public final class MenuBluetooth extends MenuItem2 {
    public static final MenuBluetooth BLUETOOTH;
    public static final MenuBluetooth SPO_NEXT_DAY;

    static {
        MenuBluetooth menuBluetooth = new MenuBluetooth(null, "Bluetooth");
        BLUETOOTH = menuBluetooth;
        MenuBluetooth menuBluetooth2 = new MenuBluetooth(null, "SPO na další den");
        SPO_NEXT_DAY = menuBluetooth2;
    }

    public MenuBluetooth(Integer iconRes, String label) {
        super(iconRes, label);
    }
}
