package app.map4;

import android.location.Location;

import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel;

import app.result.ResultUtils;

/**
 * Forwards one Location to the model's location controller. There is no suspension point, so each
 * run finishes in one call.
 */
public final class LocationUpdateJob extends Oa.i_2 implements Wa.e_2 {
    public Object location;
    public final MainXMLTTPViewModel model;

    public LocationUpdateJob(MainXMLTTPViewModel model, Ma.d_2 completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Ma.d_2 create(Object value, Ma.d_2 completion) {
        LocationUpdateJob job = new LocationUpdateJob(model, completion);
        // The value is stored on the new instance, so each run handles its own location.
        job.location = value;
        return job;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LocationUpdateJob) create((Location) p1, (Ma.d_2) p2)).invokeSuspend(Ia.H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Na.a_2 coroutine = Na.a_2.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        Location location2 = (Location) this.location;
        this.model.locationController.onLocationChanged(location2);
        return Ia.H_2.a;
    }
}
