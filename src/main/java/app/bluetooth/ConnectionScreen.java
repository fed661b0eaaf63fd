/*
 * Renders a device-status dialog. Each instance keeps eight values passed to its constructor and,
 * when composition does not skip it, calls DeviceStatusContent with all of them inside
 * DialogFrame, using the bare Modifier.Companion. The fields are final, so showing new state or
 * callbacks needs a new instance.
 */
package app.bluetooth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import android.bluetooth.BluetoothDevice;
import android.location.Location;

import ui.spo.SpoDialogsKt;

public final class ConnectionScreen implements Function2<Composer, Integer, Unit> {
    /**
     * Typed as BluetoothUiState despite its name, and passed unchanged to DeviceStatusContent.
     */
    public final BluetoothUiState viewModel;
    public final BluetoothDevice device;
    public final boolean selected;
    public final Location location;
    public final Function0 onSelect;
    public final Function0 onDisconnect;
    public final Function0 onConnect;
    /**
     * Unlike the three Function0 callbacks, onRetry is a one-argument function.
     */
    public final Function1 onRetry;

    public ConnectionScreen(BluetoothUiState viewModel, BluetoothDevice device, boolean selected, Location location, Function0 onSelect, Function0 onDisconnect, Function0 onConnect, Function1 onRetry) {
        this.viewModel = viewModel;
        this.device = device;
        this.selected = selected;
        this.location = location;
        this.onSelect = onSelect;
        this.onDisconnect = onDisconnect;
        this.onConnect = onConnect;
        this.onRetry = onRetry;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        Composer composer2 = composer;
        // Skip when nothing changed and the composer is skipping.
        if ((((Number) flags).intValue() & 0xb) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // A new DeviceStatusContent lambda is built on every call that is not skipped.
            SpoDialogsKt.DialogFrame(Modifier.Companion, (Function2) ComposableLambdaKt.rememberComposableLambda(-1223788533, true, (Function2<Composer, Integer, Unit>) (c, changed) -> {
                // Passes 0 as its changed flags instead of forwarding changed.
                DeviceStatusContentKt.DeviceStatusContent(viewModel, device, selected, location, onSelect, onDisconnect, onConnect, onRetry, c, 0);
                return Unit.INSTANCE;
            }, composer2, 54), composer2, 54);
        }
        return Unit.INSTANCE;
    }
}
