package app.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * The ImageEvent kind of FlowEmitHandler, moved out of it: Compose's interaction tracking (press,
 * hover and focus interactions added, and removed by their origin) that the shrinker merged in;
 * library code with no app caller. Out of the build.
 */
final class FlowEmitHandlerPending {
    static Object emit(Object e, Object target) {
        switch (0) {
            default:
                events.ImageEvent event = (events.ImageEvent) e;
                SnapshotStateList<Object> list = (SnapshotStateList<Object>) target;
                // Add events store the event itself and remove events take out their origin
                // object. Any other ImageEvent leaves the list unchanged.
                if (event instanceof events.ImageAdd1) {
                    list.add((Object) event);
                } else if (event instanceof events.ImageRemove1) {
                    list.remove(((events.ImageRemove1) event).origin);
                } else if (event instanceof events.ImageAdd2) {
                    list.add((Object) event);
                } else if (event instanceof events.ImageRemove2) {
                    list.remove(((events.ImageRemove2) event).origin);
                } else if (event instanceof events.ImageAdd3) {
                    list.add((Object) event);
                } else if (event instanceof events.ImageRemove3) {
                    list.remove(((events.ImageRemove3) event).origin);
                } else if (event instanceof events.ImageRemove4) {
                    list.remove(((events.ImageRemove4) event).origin);
                }
                return Unit.INSTANCE;
        }
    }
}
