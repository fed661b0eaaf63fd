package app.search.screen;

import Ia.Unit;

import V.c1_2;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.ui.actions.PaIdentsActions;

import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel;
import cz.melterel.etd.model.network.NetworkResult;

import x.G0_2;

/**
 * Holds the state of the search screen and hands all of it, unchanged, to SearchResultsContent.
 */
public final class SearchScreenContent2 implements Wa.Function2 {
    public final c1_2 resultState;
    public final boolean showFilters;

    public final SearchFragmentViewModel viewModel;

    public final V.f0_2 filterState;
    public final PaIdentsActions callbacks;
    public final boolean hasFilters;
    public final SearchScreenActions navigator;

    public final c1_2 originState;
    public final V.f0_2 destinationState;
    public final V.f0_2 trainState;
    public final c1_2 departureState;
    public final c1_2 arrivalState;

    public final c1_2 dateState;
    public final c1_2 passengersState;
    public final c1_2 dateRange;

    /**
     * Every state parameter is a V.f0_2, even where the field is typed c1_2, so the casts in
     * invoke always hold.
     */
    public SearchScreenContent2(SearchScreenActions navigator, PaIdentsActions callbacks, V.f0_2 resultState, V.f0_2 filterState, V.f0_2 originState, V.f0_2 destinationState, V.f0_2 trainState, V.f0_2 departureState, V.f0_2 arrivalState, V.f0_2 dateState, V.f0_2 passengersState, ParcelableSnapshotMutableState dateRange, SearchFragmentViewModel viewModel, boolean showFilters, boolean hasFilters) {
        this.resultState = resultState;
        this.showFilters = showFilters;
        this.viewModel = viewModel;

        this.filterState = filterState;
        this.callbacks = callbacks;
        this.hasFilters = hasFilters;
        this.navigator = navigator;

        this.originState = originState;
        this.destinationState = destinationState;
        this.trainState = trainState;
        this.departureState = departureState;
        this.arrivalState = arrivalState;

        this.dateState = dateState;
        this.passengersState = passengersState;
        this.dateRange = dateRange;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        V.r_2 composer = (V.r_2) composerObj;
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.G()) {
            composer.V();
        } else {
            c1_2 resultState = this.resultState;
            // The result is read here, so its current value goes to b_2.f together with the
            // content lambda.
            NetworkResult result = (NetworkResult) resultState.getValue();
            // The value 600 and x.A_2.a are passed to x.d_2.m as they stand; changing them changes
            // the spec given to b_2.f.
            G0_2 spec = x.d_2.m(600, 0, x.A_2.a, 2);

            // The same object is used twice: read through c1_2 for its value, then cast to V.f0_2
            // to be passed on.
            V.f0_2 resultStateMutable = (V.f0_2) resultState;
            V.f0_2 originState = (V.f0_2) this.originState;
            V.f0_2 trainState = this.trainState;
            V.f0_2 destinationState = this.destinationState;
            V.f0_2 departureState = (V.f0_2) this.departureState;
            V.f0_2 arrivalState = (V.f0_2) this.arrivalState;
            V.f0_2 dateState = (V.f0_2) this.dateState;
            V.f0_2 passengersState = (V.f0_2) this.passengersState;
            ParcelableSnapshotMutableState dateRange = (ParcelableSnapshotMutableState) this.dateRange;

            boolean showFilters = this.showFilters;
            SearchFragmentViewModel viewModel = this.viewModel;
            V.f0_2 filterState = this.filterState;
            PaIdentsActions callbacks = this.callbacks;
            boolean hasFilters = this.hasFilters;
            SearchScreenActions navigator = this.navigator;

            // SearchResultsContent takes its arguments in the same order as this constructor; a
            // mismatch in that order would mix up the states.
            com.google.android.play.core.appupdate.b_2.f(result, null, spec, null, d0.d_2.c(-155012922, new SearchResultsContent(navigator, callbacks, filterState, resultStateMutable, originState, destinationState, trainState, departureState, arrivalState, dateState, passengersState, dateRange, viewModel, showFilters, hasFilters), composer), composer, 24576);
        }
        return Unit.INSTANCE;
    }
}
