/*
 * Mutable bundle of public fields: a last Location, three flags (active, hasFix, paused) and two
 * callback references.
 */
package app.stations;

import android.location.Location;

import app.model.rows.DetailCallbacks;

public final class LocationState {
    public boolean active;
    public Location location;
    public boolean hasFix;
    public boolean paused;
    public DetailCallbacks scope;
    public LocationHandler callback;
}
