/*
 * View binding of a FrameLayout root that holds one ComposeView, found by id composeFab.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import cz.melterel.etd.evmerio.R;

/** View binding of layout activity_bluetooth_test: the Compose host of the Bluetooth test screen. */
public final class ActivityBluetoothTestBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ComposeView composeFab;

    private ActivityBluetoothTestBinding(FrameLayout rootView, ComposeView composeFab) {
        this.rootView = rootView;
        this.composeFab = composeFab;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityBluetoothTestBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the caller adds the root to a window itself.
        View root = inflater.inflate(R.layout.activity_bluetooth_test, null, false);
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new ActivityBluetoothTestBinding((FrameLayout) root, root.findViewById(R.id.composeFab));
    }
}
