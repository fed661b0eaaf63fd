package cz.melterel.etd.main.fragments.adminfragment.tabfragments;

import androidx.lifecycle.ViewModel;

import cz.melterel.etd.model.network.NetworkResult;

import app.flow2.FlowFactory;

public final class TabFragmentZBHVViewModel extends ViewModel {
    /**
     * Takes no arguments, so a default ViewModel factory can create it without extra wiring.
     */
    public TabFragmentZBHVViewModel() {
        super();

        FlowFactory.create("");
        FlowFactory.create(new NetworkResult.Loading<>(false));
    }
}
