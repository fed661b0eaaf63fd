/*
 * Carries one train's map entry: the server's train data plus values for drawing it, namely
 * distance, rotation and the old, highlighted and delayed flags. Every field is fixed at
 * construction except the sound alert flag, which can be changed later.
 */
package cz.melterel.etd.model.network.response;

/**
 * A train shown on the map and in the distance panel: its last position and how it is drawn.
 */
public class PayloadTrain {
    private final TrainMapResponse train;
    private final Double distance;
    private final Boolean old;
    private final boolean highlighted;
    private final Double rotation;
    private final boolean delayed;
    /**
     * The constructor never sets this, so it stays null until setSound_alert_enabled is called;
     * the boxed getters can also return null.
     */
    private Boolean sound_alert_enabled;

    public PayloadTrain(TrainMapResponse train, Double distance, Boolean old, boolean highlighted,
                        Double rotation, boolean delayed) {
        this.train = train;
        this.distance = distance;
        this.old = old;
        this.highlighted = highlighted;
        this.rotation = rotation;
        this.delayed = delayed;
    }

    public TrainMapResponse getTrain() {
        return train;
    }

    public Double getDistance() {
        return distance;
    }

    public Boolean getOld() {
        return old;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public Double getRotation() {
        return rotation;
    }

    public boolean isDelayed() {
        return delayed;
    }

    public Boolean getSound_alert_enabled() {
        return sound_alert_enabled;
    }

    public void setSound_alert_enabled(Boolean soundAlertEnabled) {
        this.sound_alert_enabled = soundAlertEnabled;
    }
}
