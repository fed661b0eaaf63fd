package app.ui;

import android.content.Context;
import android.os.Bundle;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.core3.PayloadHolder;
import ui.spo.SPODialogFragment;

public final class FlowEmitHandler implements kotlinx.coroutines.flow.FlowCollector<Object> {

    public final int kind;
    public final Object target;

    public FlowEmitHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object e, Continuation<? super Unit> continuation) {
        // kind sets the types of both e and target. 0 expects a Number and an XmlBaseActivity, 1 a
        // Boolean and a MutableState, and any other value an ImageEvent and a StateList.
        switch (this.kind) {
            case 0:
                int tabIndex = ((Number) e).intValue();
                PayloadHolder holder = ((XmlBaseActivity) target).sessionRunner;
                // With no session holder, the tab request is dropped without error.
                if (holder != null) {
                    Log.d("showSPOFragment", "called with: " + tabIndex);
                    Context value = (Context) holder.value;
                    FragmentActivity activity = null;
                    // The request is also dropped when the holder's value is not an AppCompatActivity or has no
                    // fragment manager.
                    if (value instanceof AppCompatActivity)
                        activity = (AppCompatActivity) value;
                    if (activity != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            SPODialogFragment fragment = new SPODialogFragment();
                            Bundle bundle = new Bundle();
                            // The tab index is passed as the "initial_tab" argument, and the
                            // dialog is shown under the tag "spo_dialog".
                            bundle.putInt("initial_tab", tabIndex);
                            fragment.setArguments(bundle);
                            fragment.show(fragmentManager, "spo_dialog");
                        }
                    }
                }
                return Unit.INSTANCE;
            // A null e throws NullPointerException on unboxing, so the state is never set to null.
            case 1:
                ((Boolean) e).booleanValue();
                ((MutableState) target).setValue((Boolean) e);
                return Unit.INSTANCE;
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
