/*
 * Mutable holder for one record read from XML. Its TikXml type adapter fills it through the
 * setters, and callers read it through the getters. Every field starts null and is set only when
 * its attribute or child element appears.
 */
package cz.melterel.etd.xmlttp.model;

import java.util.List;

public final class SpoRecordXmlItem {

    public static final int $stable = 8;

    private String secondTrackSectionNumber;
    private String symbol;
    /**
     * Stays null until the first SPOValidity child is parsed. The getter returns this same list
     * object, so callers that modify it change this item.
     */
    private List<SPOValidity> spoValidity;
    private String text;
    private String trackName;
    /**
     * Holds the raw attribute text; no numeric parsing happens in this class.
     */
    private String kmFrom;
    private String firstTrackSectionName;
    private String trackSectionName;
    /**
     * Boxed, so null means the attribute was absent, which is distinct from false. Callers that
     * unbox it need a null check first.
     */
    private Boolean isSidePanel;
    private String recordId;
    private String secondTrackSectionName;
    /**
     * Kept as the raw attribute string, like the other values apart from isSidePanel.
     */
    private String speed;
    private String kmTo;
    private String firstTrackSectionNumber;

    public final String getFirstTrackSectionName() {
        return this.firstTrackSectionName;
    }

    public final String getFirstTrackSectionNumber() {
        return this.firstTrackSectionNumber;
    }

    public final String getKmFrom() {
        return this.kmFrom;
    }

    public final String getKmTo() {
        return this.kmTo;
    }

    public final String getRecordId() {
        return this.recordId;
    }

    public final String getSecondTrackSectionName() {
        return this.secondTrackSectionName;
    }

    public final String getSecondTrackSectionNumber() {
        return this.secondTrackSectionNumber;
    }

    public final String getSpeed() {
        return this.speed;
    }

    public final List<SPOValidity> getSpoValidity() {
        return this.spoValidity;
    }

    public final String getSymbol() {
        return this.symbol;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTrackName() {
        return this.trackName;
    }

    public final String getTrackSectionName() {
        return this.trackSectionName;
    }

    /**
     * May return null when the isSidePanel attribute was missing.
     */
    public final Boolean isSidePanel() {
        return this.isSidePanel;
    }

    public final void setFirstTrackSectionName(String firstTrackSectionName) {
        this.firstTrackSectionName = firstTrackSectionName;
    }

    public final void setFirstTrackSectionNumber(String firstTrackSectionNumber) {
        this.firstTrackSectionNumber = firstTrackSectionNumber;
    }

    public final void setKmFrom(String kmFrom) {
        this.kmFrom = kmFrom;
    }

    public final void setKmTo(String kmTo) {
        this.kmTo = kmTo;
    }

    public final void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public final void setSecondTrackSectionName(String secondTrackSectionName) {
        this.secondTrackSectionName = secondTrackSectionName;
    }

    public final void setSecondTrackSectionNumber(String secondTrackSectionNumber) {
        this.secondTrackSectionNumber = secondTrackSectionNumber;
    }

    /**
     * Accepts null, which puts the field back into the absent state.
     */
    public final void setSidePanel(Boolean isSidePanel) {
        this.isSidePanel = isSidePanel;
    }

    public final void setSpeed(String speed) {
        this.speed = speed;
    }

    /**
     * Replaces the whole list. The adapter calls this once with an empty ArrayList and then adds
     * each parsed child to it.
     */
    public final void setSpoValidity(List<SPOValidity> spoValidity) {
        this.spoValidity = spoValidity;
    }

    public final void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public final void setTrackSectionName(String trackSectionName) {
        this.trackSectionName = trackSectionName;
    }
}
