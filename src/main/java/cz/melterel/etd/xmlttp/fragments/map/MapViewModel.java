package cz.melterel.etd.xmlttp.fragments.map;

import kotlin.collections.EmptyList;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.map2.Station;
import app.map4.TrainOrigin;
import cz.melterel.etd.model.network.response.PayloadTrain;

/**
 * Holds map screen state that survives configuration changes: the stations and the other trains on
 * the map, the trains near the own train (warnings), the own train's last fix and heading, where the
 * camera was moved last, the camera lock (autoCenter, observed as routeLiveData) and the station
 * names' toggle (isVisible, observed as errorLiveData). It starts with no warnings, trains or
 * stations, and with auto-centering and station names on.
 */
public final class MapViewModel extends ViewModel {
    public boolean autoCenter;
    public ArrayList<Station> stations;
    public ArrayList<PayloadTrain> points;
    public List<TrainOrigin> warnings;
    public final MutableLiveData routeLiveData;
    public boolean followLocation = false;
    public Location currentLocation = null;
    public Location lastCameraLocation = null;
    public Double bearing = null;
    public final MutableLiveData errorLiveData = new MutableLiveData();
    public boolean isVisible;

    /**
     * warnings starts as the shared empty list rather than null, so callers can iterate it before
     * any route is loaded.
     */
    public MapViewModel() {
        this.warnings = (List) EmptyList.INSTANCE;
        this.routeLiveData = new MutableLiveData();
        this.points = new ArrayList<>();
        this.stations = new ArrayList<>();
        this.autoCenter = true;
        this.isVisible = true;
    }
}
