package cz.melterel.etd.common.sporeads;

import androidx.lifecycle.ViewModel;

import components.AppComponent;

import app.flow2.FlowFactory;
import app.flow2.MutableFlow;

public final class SPOReadViewModel extends ViewModel {
    public SPOReadViewModel(AppComponent appComponent) {
        super();
    }

    public final MutableFlow readState = FlowFactory.create(Boolean.FALSE);
    /**
     * Both fields hold the same flow object, which starts at Boolean.FALSE, so a value set through
     * readState is seen through readStateFlow.
     */
    public final MutableFlow readStateFlow = readState;
}
