/*
 * Mutable pair of int width and height, both zero until they are assigned.
 */
package app.stations;

public final class Size2 {
    public int width;
    public int height;
}
