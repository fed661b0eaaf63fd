/*
 * Stateless Result2 implementation with a shared INSTANCE for callers to reuse.
 */
package app.evmerio;

public final class DefaultStrategy implements Result2 {
    public static final DefaultStrategy INSTANCE = new DefaultStrategy();
}
