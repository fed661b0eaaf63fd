/*
 * Combines two lists with a BluetoothUiState into a new state. The first two copy slots, read
 * elsewhere as scanned and paired devices, come from the lists, and the connection flags and error
 * message are kept. Unlike the sibling updaters, invoke returns the built state instead of Unit.
 */
package app.bluetooth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class ListSelectionMerger extends SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public List first;
    public List second;
    /**
     * Set only by invoke; calling invokeSuspend on an instance not set up by invoke throws
     * NullPointerException.
     */
    public BluetoothUiState selected;

    @Override
    public final Object invoke(Object first, Object second, Object selected, Object cont) {
        List firstList = (List) first;
        List secondList = (List) second;
        ListSelectionMerger merger = new ListSelectionMerger(4, (Continuation) cont);
        merger.first = (List) firstList;
        merger.second = (List) secondList;
        merger.selected = (BluetoothUiState) selected;
        return merger.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        return selected.copy(first, second, selected.isConnected(), selected.isConnecting(), selected.getErrorMessage());
    }

    public ListSelectionMerger(int i, Continuation continuation) {
        super(i, continuation);
    }
}
