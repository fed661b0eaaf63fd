package app.bluetooth;

import app.callbacks.ThunkAction;

import Ia.H_2;

import app.search.screen.DataCallback;
import app.search.screen.ScreenActionCallback;

import android.bluetooth.BluetoothDevice;
import android.location.Location;

import ui.spo.SpoDialogs;

/**
 * Composable content that wraps the device status view in a frame. All inputs are captured at
 * construction and forwarded unchanged.
 */
public final class ConnectionScreen implements Wa.e_2 {
    public final BluetoothUiState viewModel;
    public final BluetoothDevice device;
    public final boolean selected;
    public final Location location;
    public final Wa.a_2 onSelect;
    public final Wa.a_2 onDisconnect;
    public final Wa.a_2 onConnect;
    public final Wa.c_2 onRetry;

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
        V.r_2 composer2 = (V.r_2) composer;
        // Skip when nothing changed and the composer is skipping.
        if ((((Number) flags).intValue() & 0xb) == 2 && composer2.G()) {
            composer2.V();
        } else {
            // These casts always succeed because the constructor accepts only these types. A new
            // DeviceStatusContent is built on every call that is not skipped.
            SpoDialogs.FrameWithModifier(i0.n_2.b, d0.d_2.c(-1223788533, new DeviceStatusContent(viewModel, device, selected, location, (ScreenActionCallback)onSelect, (ThunkAction)onDisconnect, (DataCallback)onConnect, (app.ui.callbacks2.ResultDispatcher)onRetry), composer2), composer2, 54);
        }
        return H_2.a;
    }
}
