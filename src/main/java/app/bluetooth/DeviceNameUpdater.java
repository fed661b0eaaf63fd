/*
 * Coroutine body that writes a received string into the Bluetooth view model's uiState. create
 * makes a fresh instance holding the string, and invoke casts the value and runs that instance at
 * once. invokeSuspend replaces the fifth copy argument, the slot that sibling updaters fill from
 * getErrorMessage(), and keeps both device lists and both flags.
 */
package app.bluetooth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DeviceNameUpdater extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BluetoothViewModel model;
    /**
     * Set only through create, and cast to String in invokeSuspend.
     */
    public Object name;

    public DeviceNameUpdater(BluetoothViewModel model, Continuation completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        DeviceNameUpdater updater = new DeviceNameUpdater(model, cont);
        updater.name = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object obj2) {
        DeviceNameUpdater updater = (DeviceNameUpdater) create((String) value, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends here, so the update finishes before invoke returns; its
        // result is dropped and Unit is returned instead.
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws if the resumed value is a failed Result; invoke passes Unit, so this check
        // passes.
        ResultKt.throwOnFailure(obj);
        String deviceName = (String) name;
        MutableStateFlow stateFlow = model.uiState;
        // Retry until the compare-and-set wins against the latest state.
        while (true) {
            Object current = stateFlow.getValue();
            BluetoothUiState state = (BluetoothUiState) current;
            if (stateFlow.compareAndSet(current, state.copy(state.getScannedDevices(), state.getPairedDevices(), state.isConnected(), state.isConnecting(), deviceName))) {
                return Unit.INSTANCE;
            }
        }
    }
}
