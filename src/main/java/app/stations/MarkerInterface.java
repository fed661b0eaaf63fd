/*
 * Empty interface that declares no methods; DefaultMarker implements it.
 */
package app.stations;

public interface MarkerInterface {
}
