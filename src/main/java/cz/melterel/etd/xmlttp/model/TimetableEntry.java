package cz.melterel.etd.xmlttp.model;

/**
 * One entry of a track: a station or a point with its header, TTP tables and pictograms. The line
 * name and the D3 flag come from the track section and are set when the sections are flattened.
 */
public final class TimetableEntry {
    private EntryHeader entryHeader;
    private Station station;
    private Point point;
    private TTP ttp;
    private PictIds pictIds;
    private String lineName;
    private boolean d3;
    /** The section of the route the entry lies on (TrackItem.position), set by the row builder. */
    private int trackId;

    public EntryHeader getEntryHeader() { return entryHeader; }
    public void setEntryHeader(EntryHeader entryHeader) { this.entryHeader = entryHeader; }
    public Station getStation() { return station; }
    public void setStation(Station station) { this.station = station; }
    public Point getPoint() { return point; }
    public void setPoint(Point point) { this.point = point; }
    public TTP getTtp() { return ttp; }
    public void setTtp(TTP ttp) { this.ttp = ttp; }
    public PictIds getPictIds() { return pictIds; }
    public void setPictIds(PictIds pictIds) { this.pictIds = pictIds; }
    public String getLineName() { return lineName; }
    public void setLineName(String lineName) { this.lineName = lineName; }
    public boolean isD3() { return d3; }
    public void setD3(boolean d3) { this.d3 = d3; }
    public int getTrackId() { return trackId; }
    public void setTrackId(int trackId) { this.trackId = trackId; }
}
