/*
 * Callback that receives each RideEvent passed to it.
 */
package app.map4;

public interface RideEventCallback {
    void onEvent(RideEvent event);
}
