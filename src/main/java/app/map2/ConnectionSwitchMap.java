/*
 * Builds a table sized by the number of ActivityType constants, mapping index 0 to 1 and index 1
 * to 2. NoSuchFieldError is ignored for each entry.
 */
package app.map2;

import app.map4.ActivityType;

public abstract class ConnectionSwitchMap {
    public static final int[] $SwitchMap$ta$ConnectionType;

    static {
        int[] mapping = new int[ActivityType.values().length];
        try {
            ActivityType integrated = ActivityType.INTEGRATED;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ActivityType integrated = ActivityType.INTEGRATED;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ta$ConnectionType = mapping;
    }
}
