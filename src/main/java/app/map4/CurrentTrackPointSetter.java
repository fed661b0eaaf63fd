package app.map4;

import android.location.Location;

import app.result.ResultUtils;
import app.route.TrackPointData;
import app.ui.callbacks2.AesCmac;

import cz.melterel.etd.model.logger.Logger;
import cz.melterel.etd.xmlttp.model.Point;

import java.util.List;

/**
 * Finds the track point nearest to the location and stores it as current in the holder. Returns
 * that point, or null when none qualifies.
 */
public final class CurrentTrackPointSetter extends Oa.i_2 implements Wa.e_2 {
    public final AesCmac trackPointHolder;
    public final Location location;

    public CurrentTrackPointSetter(AesCmac trackPointHolder, Location location, Ma.d_2 completion) {
        super(2, completion);
        this.trackPointHolder = trackPointHolder;
        this.location = location;
    }

    @Override
    public final Ma.d_2 create(Object value, Ma.d_2 completion) {
        return new CurrentTrackPointSetter(trackPointHolder, location, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CurrentTrackPointSetter) create((coroutines.F_2) p1, (Ma.d_2) p2)).invokeSuspend(Ia.H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Na.a_2 coroutine = Na.a_2.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // An empty list returns null and leaves subkey1 and subkey2 unchanged.
        if (((List) this.trackPointHolder.subkey7).isEmpty()) {
            Logger.INSTANCE.i("CurrentTrackPoint", "setRideData called but list is empty");
            return null;
        }
        try {
            Ia.m_2 nearest = ResultUtils.findNearestPoint(this.location, (List) this.trackPointHolder.subkey7);
            TrackPointData trackPointData = (TrackPointData) nearest.d;
            int distance = ((Number) nearest.e).intValue();
            // This runs before the distance check, so it happens even when the point is then
            // rejected as too far.
            AesCmac.evaluateTrackPoint(this.trackPointHolder, trackPointData.point.getTudu(), (List) this.trackPointHolder.subkey7, this.location);
            Point point = trackPointData.point;
            // Distance is truncated to an int first, so 200.9 counts as 200 and is kept. Anything
            // farther clears subkey1 to an empty string and subkey2 to null.
            if (distance > 200.0) {
                Logger.INSTANCE.i("CurrentTrackPoint", "TUDU is far away 200m: " + point.getTudu());
                this.trackPointHolder.subkey1 = "";
                this.trackPointHolder.subkey2 = null;
                return null;
            }
            Logger.INSTANCE.i("CurrentTrackPoint", "setting current TUDU: " + point.getTudu());
            this.trackPointHolder.subkey1 = point.getTudu();
            this.trackPointHolder.subkey2 = trackPointData;
            return trackPointData;
        } catch (DeadEndException e) {
            // Keeps the previous point only while the device is still within 100 m of it.
            Logger.INSTANCE.i("CurrentTrackPoint", "Exception dead end - skipping TUDU");
            TrackPointData fallback = (TrackPointData) this.trackPointHolder.subkey2;
            TrackPointData result2 = (fallback != null ? fallback.location : null) != null && fallback.location.distanceTo(this.location) < 100.0f ? (TrackPointData) this.trackPointHolder.subkey2 : null;
            return result2;
        } catch (Exception e2) {
            Logger.INSTANCE.i("CurrentTrackPoint", "Exception: " + e2);
            return null;
        }
    }
}
