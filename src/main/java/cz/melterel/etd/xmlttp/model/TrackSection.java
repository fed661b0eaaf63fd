/*
 * Mutable holder for one track section read from XML: four strings kept exactly as their attribute
 * text, plus a list of Track objects. Setters store references as given, so the list passed to
 * setTrackList is the same one the reader later appends to. toString prints all five values and
 * shows null for any that were never set.
 */
package cz.melterel.etd.xmlttp.model;

import java.util.List;


public final class TrackSection {
    public static final int $stable = 8;

    private String d3;

    private String lineMoveDirection;

    private String lineName;

    private String numberOfTracks;

    /**
     * Null until the first Track is added or a list is set; it is not copied on get or set, so
     * callers share it.
     */
    private List<Track> trackList;

    public final String getD3() {
        return d3;
    }

    public final String getLineMoveDirection() {
        return lineMoveDirection;
    }

    public final String getLineName() {
        return lineName;
    }

    public final String getNumberOfTracks() {
        return numberOfTracks;
    }

    public final List<Track> getTrackList() {
        return trackList;
    }

    public final void setD3(String d3) {
        this.d3 = d3;
    }

    public final void setLineMoveDirection(String lineMoveDirection) {
        this.lineMoveDirection = lineMoveDirection;
    }

    public final void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public final void setNumberOfTracks(String numberOfTracks) {
        this.numberOfTracks = numberOfTracks;
    }

    public final void setTrackList(List<Track> trackList) {
        this.trackList = trackList;
    }

    @Override
    public String toString() {
        String lineName = this.lineName;
        String lineMoveDirection = this.lineMoveDirection;
        String numberOfTracks = this.numberOfTracks;
        String d3 = this.d3;
        List<Track> trackList = this.trackList;
        // Appending a null String to a StringBuilder writes "null", so an unset field prints as,
        // for example, lineName=null.
        StringBuilder builder = new StringBuilder("TrackSection(lineName=").append(lineName).append(", lineMoveDirection=").append(lineMoveDirection).append(", numberOfTracks=");
        builder.append(numberOfTracks).append(", d3=").append(d3).append(", trackList=");
        return builder.append(trackList).append(")").toString();
    }
}
