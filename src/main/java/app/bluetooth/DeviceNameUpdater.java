package app.bluetooth;

import Ia.H_2;

import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel;

import app.flow2.o0_2;

/**
 * Coroutine body that writes a device name into the view model's UI state, one fresh instance per
 * call.
 */
public final class DeviceNameUpdater extends Oa.i_2 implements Wa.e_2 {
    public final BluetoothViewModel model;
    public Object name;

    public DeviceNameUpdater(BluetoothViewModel model, Ma.d_2 completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Ma.d_2 create(Object value, Ma.d_2 cont) {
        DeviceNameUpdater updater = new DeviceNameUpdater(model, cont);
        updater.name = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object obj2) {
        // A non-String argument fails here with ClassCastException, before any state is touched.
        DeviceNameUpdater updater = (DeviceNameUpdater) create((String) value, (Ma.d_2) obj2);
        H_2 unit = H_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Na.a_2 suspended = Na.a_2.COROUTINE_SUSPENDED;
        a3.f_2.p0(obj);
        String deviceName = (String) name;
        o0_2 stateFlow = model.uiState;
        // Retry until the compare-and-set wins against the latest state.
        while (true) {
            Object current = stateFlow.getValue();
            BluetoothUiState state = (BluetoothUiState) current;
            // Each attempt copies from the state just read, so a concurrent change made meanwhile
            // is not lost.
            if (stateFlow.i(current, BluetoothUiState.copy(state, null, null, false, false, deviceName, 15))) {
                return H_2.a;
            }
        }
    }
}
