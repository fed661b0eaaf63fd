/*
 * Holds the data of one track read from XML: four string attributes and a list of timetable
 * entries. Each has a plain getter and setter, which the Track adapter calls while parsing. All
 * fields start null and stay null unless the XML supplies them.
 */
package cz.melterel.etd.xmlttp.model;

import kotlin.Unit;

import java.util.List;


public final class Track {
    public static final int $stable = 8;
    private String nextTrackName;
    /**
     * Null when the XML had no TimetableEntry child; otherwise holds the entries in document
     * order.
     */
    private List<TimetableEntry> timetableEntry;
    private String trackName;
    private String trackOrder;
    private String trackType;

    public final String getNextTrackName() {
        return this.nextTrackName;
    }

    public final List<TimetableEntry> getTimetableEntry() {
        return this.timetableEntry;
    }

    public final String getTrackName() {
        return this.trackName;
    }

    public final String getTrackOrder() {
        return this.trackOrder;
    }

    public final String getTrackType() {
        return this.trackType;
    }

    public final void setNextTrackName(String nextTrackName) {
        this.nextTrackName = nextTrackName;
    }

    public final void setTimetableEntry(List<TimetableEntry> timetableEntry) {
        this.timetableEntry = timetableEntry;
    }

    public final void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public final void setTrackOrder(String trackOrder) {
        this.trackOrder = trackOrder;
    }

    public final void setTrackType(String trackType) {
        this.trackType = trackType;
    }

    @Override
    public String toString() {
        String trackOrder = this.trackOrder;
        String trackType = this.trackType;
        String trackName = this.trackName;
        List<TimetableEntry> timetableEntry = this.timetableEntry;
        Unit unit;
        if (timetableEntry != null) {
            for (TimetableEntry entry : timetableEntry) {
                entry.toString();
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // The list is appended through its own toString, so a null list prints as null. For
        // example, order 1, type A, name X and no entries give Track(trackOrder=1, trackType=A,
        // trackName=X, nextTrackName=null, timetableEntry=null).
        return new StringBuilder("Track(trackOrder=").append(trackOrder).append(", trackType=").append(trackType).append(", trackName=").append(trackName).append(", nextTrackName=").append(this.nextTrackName).append(", timetableEntry=").append(timetableEntry).append(")").toString();
    }
}
