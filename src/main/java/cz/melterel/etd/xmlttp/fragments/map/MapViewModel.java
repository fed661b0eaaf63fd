package cz.melterel.etd.xmlttp.fragments.map;

import kotlin.collections.EmptyList;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds map screen state that survives configuration changes. It starts with no route, no points
 * or markers, and with auto-centering and visibility on.
 */
public final class MapViewModel extends ViewModel {
    public boolean autoCenter;
    public ArrayList markers;
    public ArrayList points;
    public List routeData;
    public final MutableLiveData routeLiveData;
    public boolean followLocation = false;
    public Location currentLocation = null;
    public Location lastLocation = null;
    public Double accuracy = null;
    public final MutableLiveData errorLiveData = new MutableLiveData();
    public boolean visible;

    /**
     * routeData starts as the shared empty list rather than null, so callers can iterate it before
     * any route is loaded.
     */
    public MapViewModel() {
        this.routeData = EmptyList.INSTANCE;
        this.routeLiveData = new MutableLiveData();
        this.points = new ArrayList<>();
        this.markers = new ArrayList<>();
        this.autoCenter = true;
        this.visible = true;
    }
}
