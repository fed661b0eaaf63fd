/*
 * Holds three d0.c_2 values built once at class initialization. Each is made from a fixed key,
 * false, and one of the singletons DisconnectButton, CloseButton or NoDevicesItem.
 */
package app.bluetooth;

public abstract class StyleHolder {
    public static final d0.c_2 primaryStyle = new d0.c_2(682447779, false, DisconnectButton.instance);
    public static final d0.c_2 secondaryStyle = new d0.c_2(1444959737, false, CloseButton.instance);
    public static final d0.c_2 tertiaryStyle = new d0.c_2(143098287, false, NoDevicesItem.instance);
}
