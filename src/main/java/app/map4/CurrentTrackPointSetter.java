/*
 * Picks the track point nearest a device location from a TrackPointHolder's list and, when it lies
 * within 200 m, makes it the holder's current point and shows its TUDU. run finds the point and
 * its distance, has the holder evaluate that TUDU against the list and location, then stores or
 * clears the current point. A DeadEndException leaves the holder as it was and may return its
 * previous point; any other exception returns null.
 */
package app.map4;

import android.location.Location;

import app.route.TrackPointData;

import cz.melterel.etd.model.logger.Logger;
import cz.melterel.etd.xmlttp.model.Point;

import java.util.List;

public final class CurrentTrackPointSetter {
    public final TrackPointHolder trackPointHolder;
    public final Location location;

    public CurrentTrackPointSetter(TrackPointHolder trackPointHolder, Location location) {
        this.trackPointHolder = trackPointHolder;
        this.location = location;
    }

    public final TrackPointData run() {
        // An empty list returns null without touching the holder's text or current point.
        if (this.trackPointHolder.getValues().isEmpty()) {
            Logger.INSTANCE.i("CurrentTrackPoint", "setRideData called but list is empty");
            return null;
        }
        try {
            kotlin.Pair<TrackPointData, Integer> nearest = TrackPointHolder.findNearestPoint(this.location, this.trackPointHolder.getValues());
            TrackPointData trackPointData = nearest.getFirst();
            int distance = nearest.getSecond();
            // Evaluation runs before the distance check, so a point that is then rejected as too
            // far is still evaluated.
            TrackPointHolder.evaluateTrackPoint(this.trackPointHolder, trackPointData.getPoint().getTudu(), this.trackPointHolder.getValues(), this.location);
            Point point = trackPointData.getPoint();
            // A point 250 m away clears the text and current point and returns null; one 150 m
            // away becomes current.
            if (distance > 200.0) {
                Logger.INSTANCE.i("CurrentTrackPoint", "TUDU is far away 200m: " + point.getTudu());
                this.trackPointHolder.setText("");
                this.trackPointHolder.setCurrent(null);
                return null;
            }
            Logger.INSTANCE.i("CurrentTrackPoint", "setting current TUDU: " + point.getTudu());
            this.trackPointHolder.setText(point.getTudu());
            this.trackPointHolder.setCurrent(trackPointData);
            return trackPointData;
        } catch (DeadEndException e) {
            // Keeps the previous point only while the device is still within 100 m of it.
            Logger.INSTANCE.i("CurrentTrackPoint", "Exception dead end - skipping TUDU");
            TrackPointData fallback = this.trackPointHolder.getCurrent();
            TrackPointData result2 = (fallback != null ? fallback.getLocation() : null) != null && fallback.getLocation().distanceTo(this.location) < 100.0f ? fallback : null;
            return result2;
        } catch (Exception e2) {
            Logger.INSTANCE.i("CurrentTrackPoint", "Exception: " + e2);
            return null;
        }
    }
}
