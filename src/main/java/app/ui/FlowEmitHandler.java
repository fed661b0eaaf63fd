package app.ui;

import android.content.Context;
import android.os.Bundle;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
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
        // kind sets the types of both e and target. 0 expects a Number and an XmlBaseActivity, any
        // other value a Boolean and a MutableState (kind 1; the ImageEvent kind waits in FlowEmitHandlerPending).
        switch (this.kind) {
            case 0:
                int tabIndex = ((Number) e).intValue();
                Context value = ((XmlBaseActivity) target).sessionRunner;
                // With no session holder, the tab request is dropped without error.
                if (value != null) {
                    Log.d("showSPOFragment", "called with: " + tabIndex);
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
            default:
                ((Boolean) e).booleanValue();
                ((MutableState) target).setValue((Boolean) e);
                return Unit.INSTANCE;
        }
    }
}
