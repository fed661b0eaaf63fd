/*
 * Marker type that implements the empty MarkerInterface and carries no state.
 */
package app.stations;

public final class DefaultMarker implements MarkerInterface {
}
