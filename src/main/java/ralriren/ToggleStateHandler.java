/*
 * Reacts to a toggle. Turning on sets the shared MutableState to true and stores a new true
 * ConstantState in the holder. Turning off only stores the shared EmptyState and leaves the
 * MutableState unchanged.
 */
package ralriren;

import V.MutableState;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.dispatch.ToggleCallback;
import app.main2.ObjectWrapper;

public final class ToggleStateHandler extends ToggleCallback {
    public final MutableState state;
    public final ObjectWrapper holder;

    public ToggleStateHandler(ParcelableSnapshotMutableState state, ObjectWrapper holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override // app.dispatch.ToggleCallback
    public final void onToggleOff() {
        this.holder.value = TextLayoutUtils.EmptyState;
    }

    @Override // app.dispatch.ToggleCallback
    public final void onToggleOn() {
        this.state.setValue(Boolean.TRUE);
        this.holder.value = new ConstantState(true);
    }
}
