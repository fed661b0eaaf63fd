package app.core;

import androidx.compose.foundation.gestures.DraggableElement;

public abstract class DraggableModifiers {
    public static final DragStartSuspendLambda DRAG_START_LAMBDA = new DragStartSuspendLambda(3, null);
    public static final FloatDragSuspendLambda DRAG_STOP_LAMBDA = new FloatDragSuspendLambda(3, null);

    /**
     * Mask bits 4, 8, 16 and 128 replace enabled, interactionSource, startDragImmediately and
     * reverseDirection with their defaults. For example, mask 20 forces enabled true and
     * startDragImmediately false. Drag start is always the shared no-op lambda.
     */
    public static i0.q_2 draggable$default(i0.q_2 modifier, D2.a_2 state, CardTrainInfoOfflineSw500Binding orientation, boolean enabled, C.n_2 interactionSource, boolean startDragImmediately, Wa.f_2 onDragStopped, boolean reverseDirection, int mask) {
        if ((mask & 4) != 0) {
            enabled = true;
        }
        boolean enabled2 = enabled;
        if ((mask & 8) != 0) {
            interactionSource = null;
        }
        C.n_2 interactionSource2 = interactionSource;
        if ((mask & 16) != 0) {
            startDragImmediately = false;
        }
        boolean startDragImmediately2 = startDragImmediately;
        if ((mask & 128) != 0) {
            reverseDirection = false;
        }
        return modifier.j(new DraggableElement(state, orientation, enabled2, interactionSource2, startDragImmediately2, DRAG_START_LAMBDA, onDragStopped, reverseDirection));
    }
}
