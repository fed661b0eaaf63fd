package app.bluetooth;

import app.callbacks.ThunkAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.search.screen.DataCallback;
import app.search.screen.ScreenActionCallback;

import android.bluetooth.BluetoothDevice;
import android.location.Location;

import ui.spo.SpoDialogs;

/**
 * Composable content that wraps the device status view in a frame. All inputs are captured at
 * construction and forwarded unchanged.
 */
public final class ConnectionScreen implements Function2 {
    public final BluetoothUiState viewModel;
    public final BluetoothDevice device;
    public final boolean selected;
    public final Location location;
    public final Function0 onSelect;
    public final Function0 onDisconnect;
    public final Function0 onConnect;
    public final Function1 onRetry;

    public ConnectionScreen(BluetoothUiState viewModel, BluetoothDevice device, boolean selected, Location location, ScreenActionCallback onSelect, ThunkAction onDisconnect, DataCallback onConnect, app.ui.callbacks2.ResultDispatcher onRetry) {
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
    public final Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        // Skip when nothing changed and the composer is skipping.
        if ((((Number) flags).intValue() & 0xb) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // These casts always succeed because the constructor accepts only these types. A new
            // DeviceStatusContent is built on every call that is not skipped.
            SpoDialogs.FrameWithModifier(Modifier.Companion, ComposableLambdaKt.rememberComposableLambda(-1223788533, true, new DeviceStatusContent(viewModel, device, selected, location, (ScreenActionCallback)onSelect, (ThunkAction)onDisconnect, (DataCallback)onConnect, (app.ui.callbacks2.ResultDispatcher)onRetry), composer2, 54), composer2, 54);
        }
        return Unit.INSTANCE;
    }
}
