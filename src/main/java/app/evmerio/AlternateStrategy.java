/*
 * Stateless Result2 implementation with a shared INSTANCE for callers to reuse.
 */
package app.evmerio;

public final class AlternateStrategy implements Result2 {
    public static final AlternateStrategy INSTANCE = new AlternateStrategy();
}
