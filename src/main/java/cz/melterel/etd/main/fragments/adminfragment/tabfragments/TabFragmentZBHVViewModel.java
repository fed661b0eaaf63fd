/*
 * A ViewModel whose constructor creates two state flows, one holding a string and one holding a
 * NetworkResult.Loading built with false.
 */
package cz.melterel.etd.main.fragments.adminfragment.tabfragments;

import androidx.lifecycle.ViewModel;

import cz.melterel.etd.model.network.NetworkResult;

import kotlinx.coroutines.flow.StateFlowKt;

public final class TabFragmentZBHVViewModel extends ViewModel {
    public TabFragmentZBHVViewModel() {
        super();

        StateFlowKt.MutableStateFlow("");
        StateFlowKt.MutableStateFlow(new NetworkResult.Loading<>(false));
    }
}
