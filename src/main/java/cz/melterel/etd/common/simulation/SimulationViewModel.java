/*
 * An empty ViewModel that holds no state and adds no behaviour.
 */
package cz.melterel.etd.common.simulation;

import androidx.lifecycle.ViewModel;

public final class SimulationViewModel extends ViewModel {
    public SimulationViewModel() {}
}
