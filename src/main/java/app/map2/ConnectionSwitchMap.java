package app.map2;

import app.map4.ConnectionType;

public abstract class ConnectionSwitchMap {
    public static final int[] $SwitchMap$ta$ConnectionType;

    static {
        // Sized to the enum count. Ordinals 0 and 1 map to 1 and 2; any further entries stay 0.
        int[] mapping = new int[ConnectionType.values().length];
        try {
            ConnectionType integrated = ConnectionType.INTEGRATED;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionType integrated = ConnectionType.INTEGRATED;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ta$ConnectionType = mapping;
    }
}
