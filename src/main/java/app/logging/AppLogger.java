/*
 * Shares one java.util.logging logger named after this class and an atomic flag that starts false.
 */
package app.logging;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class AppLogger {
    public static final Logger LOGGER = Logger.getLogger(AppLogger.class.getName());
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
