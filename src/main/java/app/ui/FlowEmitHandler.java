package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.n_2;
import androidx.appcompat.app.u_2;
import androidx.fragment.app.S_2;
import androidx.fragment.app.t0_2;

import continuation.Continuation;
import app.core3.PayloadHolder;
import state.MutableState;
import ui.spo.SPODialogFragment;

public final class FlowEmitHandler implements app.flow2.FlowCollector {

    public final int kind;
    public final Object target;

    public FlowEmitHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object e, Continuation continuation) {
        // kind sets the types of both e and target. 0 expects a Number and an XmlBaseActivity, 1 a
        // Boolean and a MutableState, and any other value an ImageEvent and a StateList.
        switch (this.kind) {
            case 0:
                int tabIndex = ((Number) e).intValue();
                PayloadHolder holder = ((XmlBaseActivity) target).sessionRunner;
                // With no session holder, the tab request is dropped without error.
                if (holder != null) {
                    u_2.q(tabIndex, "called with: ", "showSPOFragment");
                    Context value = (Context) holder.value;
                    S_2 activity = null;
                    // The request is also dropped when the holder's value is not an n_2 or has no
                    // fragment manager.
                    if (value instanceof n_2)
                        activity = (n_2) value;
                    if (activity != null) {
                        t0_2 fragmentManager = activity.getSupportFragmentManager();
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
                return lang.Unit.INSTANCE;
            // A null e throws NullPointerException on unboxing, so the state is never set to null.
            case 1:
                ((Boolean) e).booleanValue();
                ((MutableState) target).setValue((Boolean) e);
                return lang.Unit.INSTANCE;
            default:
                events.ImageEvent event = (events.ImageEvent) e;
                snapshot.StateList list = (snapshot.StateList) target;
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
                return lang.Unit.INSTANCE;
        }
    }
}
