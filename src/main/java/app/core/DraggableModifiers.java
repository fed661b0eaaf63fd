/*
 * Builds a draggable modifier with default-argument handling: bits in mask choose which arguments
 * are replaced by defaults before a DraggableElement is appended to modifier.
 */
package app.core;

import androidx.compose.foundation.gestures.DraggableElement;
import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public abstract class DraggableModifiers {
    public static final DragStartSuspendLambda DRAG_START_LAMBDA = new DragStartSuspendLambda(3, null);
    public static final FloatDragSuspendLambda DRAG_STOP_LAMBDA = new FloatDragSuspendLambda(3, null);

    /**
     * Bit 4 resets enabled to true, 8 clears interactionSource, 16 sets startDragImmediately to
     * false and 128 sets reverseDirection to false; no bit replaces onDragStopped, and the start
     * callback is always DRAG_START_LAMBDA. Example: mask 12 yields enabled true and no
     * interaction source.
     */
    public static Modifier draggable$default(Modifier modifier, DraggableState state, Orientation orientation, boolean enabled, MutableInteractionSource interactionSource, boolean startDragImmediately, Function3 onDragStopped, boolean reverseDirection, int mask) {
        if ((mask & 4) != 0) {
            enabled = true;
        }
        boolean enabled2 = enabled;
        if ((mask & 8) != 0) {
            interactionSource = null;
        }
        MutableInteractionSource interactionSource2 = interactionSource;
        if ((mask & 16) != 0) {
            startDragImmediately = false;
        }
        boolean startDragImmediately2 = startDragImmediately;
        if ((mask & 128) != 0) {
            reverseDirection = false;
        }
        return modifier.then(new DraggableElement(state, orientation, enabled2, interactionSource2, startDragImmediately2, DRAG_START_LAMBDA, onDragStopped, reverseDirection));
    }
}
