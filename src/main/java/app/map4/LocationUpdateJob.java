package app.map4;

import android.location.Location;

import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel;

/**
 * Forwards one Location from an external GPS to the ride's controller, as a fix of the phone's GPS
 * would come.
 */
public final class LocationUpdateJob {
    public final MainXMLTTPViewModel model;

    public LocationUpdateJob(MainXMLTTPViewModel model) {
        this.model = model;
    }

    public final void run(Location location2) {
        this.model.getRideController().onLocation(location2);
    }
}
