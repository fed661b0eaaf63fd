package app.bluetooth;

import Ia.H_2;

import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel;

import app.flow2.o0_2;

/**
 * Three-argument handler: the collector and throwable values are ignored and only the continuation
 * is used.
 */
public final class ErrorRecovery extends Oa.i_2 implements Wa.f_2 {
    public final BluetoothViewModel model;

    public ErrorRecovery(BluetoothViewModel model, Ma.d_2 completion) {
        super(3, completion);
        this.model = model;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object cont) {
        ErrorRecovery recovery = new ErrorRecovery(model, (Ma.d_2) cont);
        H_2 unit = H_2.a;
        recovery.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Na.a_2 suspended = Na.a_2.COROUTINE_SUSPENDED;
        a3.f_2.p0(obj);
        // On failure: stop the controller, then clear both state flags.
        model.bluetoothController.stopScan();
        o0_2 stateFlow;
        Object current;
        do {
            // uiState is re-read on every pass.
            stateFlow = model.uiState;
        } while (!stateFlow.i(current = stateFlow.getValue(), BluetoothUiState.copy((BluetoothUiState) current, null, null, false, false, null, 19)));
        return H_2.a;
    }
}
