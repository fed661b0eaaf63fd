/*
 * Exposes one boolean state flow, starting at false, for observers to collect and for writers to
 * update.
 */
package cz.melterel.etd.common.sporeads;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SPOReadViewModel extends ViewModel {
    public SPOReadViewModel() {
        super();
    }

    public final MutableStateFlow<Boolean> readState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * Refers to the same object as readState, so a value set through either name reaches
     * collectors of both.
     */
    public final MutableStateFlow<Boolean> readStateFlow = readState;
}
