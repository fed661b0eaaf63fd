package app.bluetooth;

import Ia.H_2;

import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel;

import app.flow2.o0_2;

/**
 * Coroutine body that writes the enabled flag into the view model's UI state. create copies the
 * Boolean argument into a fresh instance, so each call runs with its own value.
 */
public final class ScanEnabledUpdater extends Oa.i_2 implements Wa.e_2 {
    public final BluetoothViewModel model;
    public boolean enabled;

    public ScanEnabledUpdater(BluetoothViewModel model, Ma.d_2 completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Ma.d_2 create(Object value, Ma.d_2 cont) {
        ScanEnabledUpdater updater = new ScanEnabledUpdater(model, cont);
        updater.enabled = ((Boolean) value).booleanValue();
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object obj2) {
        Boolean b = (Boolean) value;
        b.booleanValue();
        ScanEnabledUpdater updater = (ScanEnabledUpdater) create(b, (Ma.d_2) obj2);
        H_2 unit = H_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Na.a_2 suspended = Na.a_2.COROUTINE_SUSPENDED;
        a3.f_2.p0(obj);
        // The flag is read once, so every retry writes the same value.
        boolean isScanning = enabled;
        o0_2 stateFlow = model.uiState;
        // Retry until the compare-and-set wins against the latest state.
        while (true) {
            Object current = stateFlow.getValue();
            BluetoothUiState state = (BluetoothUiState) current;
            // Each attempt copies from the state just read, so a lost race retries against newer
            // state instead of overwriting it.
            if (stateFlow.i(current, BluetoothUiState.copy(state, null, null, isScanning, false, null, 27))) {
                return H_2.a;
            }
        }
    }
}
