/*
 * Three-argument handler that ignores its collector and throwable arguments. It stops discovery
 * and disconnects the controller. It then clears the flags read by isConnected() and
 * isConnecting(), keeping both device lists and the error message.
 */
package app.bluetooth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ErrorRecovery extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final BluetoothViewModel model;

    public ErrorRecovery(BluetoothViewModel model, Continuation completion) {
        super(3, completion);
        this.model = model;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object cont) {
        // Each call builds a new instance bound to cont and runs it at once.
        ErrorRecovery recovery = new ErrorRecovery(model, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        recovery.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // On failure: stop the controller, then clear both state flags.
        model.bluetoothController.stopDiscovery();
        model.bluetoothController.disconnect();
        MutableStateFlow stateFlow;
        Object current;
        do {
            stateFlow = model.uiState;
        } while (!stateFlow.compareAndSet(current = stateFlow.getValue(), ((BluetoothUiState) current).copy(((BluetoothUiState) current).getScannedDevices(), ((BluetoothUiState) current).getPairedDevices(), false, false, ((BluetoothUiState) current).getErrorMessage())));
        return Unit.INSTANCE;
    }
}
