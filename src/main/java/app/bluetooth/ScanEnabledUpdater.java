/*
 * Coroutine body that stores a received Boolean in the Bluetooth view model's uiState. create
 * unboxes the value into a fresh instance, and invoke runs that instance at once and returns Unit.
 * invokeSuspend writes the value into the third copy slot, which sibling code reads through
 * isConnected(), and keeps the lists, isConnecting() and the error message.
 */
package app.bluetooth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScanEnabledUpdater extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BluetoothViewModel model;
    public boolean enabled;

    public ScanEnabledUpdater(BluetoothViewModel model, Continuation completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        ScanEnabledUpdater updater = new ScanEnabledUpdater(model, cont);
        updater.enabled = ((Boolean) value).booleanValue();
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object obj2) {
        Boolean b = (Boolean) value;
        // A null value throws NullPointerException here, before any state is touched.
        b.booleanValue();
        ScanEnabledUpdater updater = (ScanEnabledUpdater) create(b, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend completes without suspending, so the state is updated before invoke
        // returns.
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // For example, invoking with true on a state whose isConnected() is false yields a copy
        // with it true and everything else equal.
        boolean isScanning = enabled;
        MutableStateFlow stateFlow = model.uiState;
        // Retry until the compare-and-set wins against the latest state.
        while (true) {
            Object current = stateFlow.getValue();
            BluetoothUiState state = (BluetoothUiState) current;
            if (stateFlow.compareAndSet(current, state.copy(state.getScannedDevices(), state.getPairedDevices(), isScanning, state.isConnecting(), state.getErrorMessage()))) {
                return Unit.INSTANCE;
            }
        }
    }
}
