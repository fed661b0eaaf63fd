package app.map.items;

import android.location.Location;
import app.model.rows.TracksInfo;
import java.util.List;
import spo.model.SpoRecord;

/**
 * An object of the route in the side panel and on the map (station, crossing, el. rail signal,
 * gap): its place, its tracks, the SPO records it carries, the SPO ids it links to and its
 * neighbours along the route. Kotlin callers read the getters as properties (item.index,
 * item.next, item.formattedKmPosition, item.isTerminal).
 */
public interface MapItem {
    String getFormattedKmPosition();
    String getName();
    TracksInfo getTracks();
    boolean isTerminal();
    Location toLocation();
    float distanceFrom(Location location);
    List<SpoRecord> getChildren();
    void setHighlighted(boolean value);
    boolean isHighlighted();
    void setNext(MapItem next);
    MapItem getNext();
    void setPrevious(MapItem previous);
    MapItem getPrevious();
    int getIndex();
    List<String> getLinks();
}
