package app.bluetooth;

import Ia.H_2;

import java.util.List;

/**
 * Merges two lists into the given state, storing all three inputs in a fresh instance per call.
 */
public final class ListSelectionMerger extends Oa.i_2 implements Wa.g_2 {
    public List first;
    public List second;
    public BluetoothUiState selected;

    @Override
    public final Object g(Object first, Object second, Object selected, Object cont) {
        List firstList = (List) first;
        List secondList = (List) second;
        ListSelectionMerger merger = new ListSelectionMerger(4, (Ma.d_2) cont);
        merger.first = (List) firstList;
        merger.second = (List) secondList;
        merger.selected = (BluetoothUiState) selected;
        return merger.invokeSuspend(H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Na.a_2 suspended = Na.a_2.COROUTINE_SUSPENDED;
        a3.f_2.p0(obj);
        // Returns the copied state directly; nothing in this body suspends.
        return BluetoothUiState.copy(selected, first, second, false, false, null, 28);
    }

    public ListSelectionMerger(int i, Ma.d_2 continuation) {
        super(i, continuation);
    }
}
