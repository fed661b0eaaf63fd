/*
 * Creates one shared ObjectWrapper at class load. Its value is createState() when
 * DispatchUtils.c() returns true, and null otherwise.
 */
package ralriren;

import app.dispatch.DispatchUtils;
import app.main2.ObjectWrapper;

public final class DefaultStateHolder {
    public static final ObjectWrapper defaultHolder;

    static {
        ObjectWrapper objectWrapper = new ObjectWrapper();
        objectWrapper.value = DispatchUtils.c() ? objectWrapper.createState() : null;
        defaultHolder = objectWrapper;
    }
}
