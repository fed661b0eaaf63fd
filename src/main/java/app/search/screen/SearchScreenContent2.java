package app.search.screen;

import kotlin.Unit;

import androidx.compose.runtime.State;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.ui.actions.PaIdentsActions;

import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel;
import cz.melterel.etd.model.network.NetworkResult;

import androidx.compose.animation.core.TweenSpec;

/**
 * Holds the state of the search screen and hands all of it, unchanged, to SearchResultsContent.
 */
public final class SearchScreenContent2 implements Function2 {
    public final State resultState;
    public final boolean showFilters;

    public final SearchFragmentViewModel viewModel;

    public final MutableState filterState;
    public final PaIdentsActions callbacks;
    public final boolean hasFilters;
    public final SearchScreenActions navigator;

    public final State originState;
    public final MutableState destinationState;
    public final MutableState trainState;
    public final State departureState;
    public final State arrivalState;

    public final State dateState;
    public final State passengersState;
    public final State dateRange;

    /**
     * Every state parameter is a MutableState, even where the field is typed State, so the casts in
     * invoke always hold.
     */
    public SearchScreenContent2(SearchScreenActions navigator, PaIdentsActions callbacks, MutableState resultState, MutableState filterState, MutableState originState, MutableState destinationState, MutableState trainState, MutableState departureState, MutableState arrivalState, MutableState dateState, MutableState passengersState, MutableState dateRange, SearchFragmentViewModel viewModel, boolean showFilters, boolean hasFilters) {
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
        Composer composer = (Composer) composerObj;
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            State resultState = this.resultState;
            // The result is read here, so its current value goes to Crossfade together with the
            // content lambda.
            NetworkResult result = (NetworkResult) resultState.getValue();
            // The value 600 and FastOutSlowInEasing are passed to tween as they stand; changing them
            // changes the spec given to Crossfade.
            TweenSpec spec = AnimationSpecKt.tween(600, 0, EasingKt.getFastOutSlowInEasing());

            // The same object is used twice: read through State for its value, then cast to MutableState
            // to be passed on.
            MutableState resultStateMutable = (MutableState) resultState;
            MutableState originState = (MutableState) this.originState;
            MutableState trainState = this.trainState;
            MutableState destinationState = this.destinationState;
            MutableState departureState = (MutableState) this.departureState;
            MutableState arrivalState = (MutableState) this.arrivalState;
            MutableState dateState = (MutableState) this.dateState;
            MutableState passengersState = (MutableState) this.passengersState;
            MutableState dateRange = (MutableState) this.dateRange;

            boolean showFilters = this.showFilters;
            SearchFragmentViewModel viewModel = this.viewModel;
            MutableState filterState = this.filterState;
            PaIdentsActions callbacks = this.callbacks;
            boolean hasFilters = this.hasFilters;
            SearchScreenActions navigator = this.navigator;

            // SearchResultsContent takes the filter dialog's open state (filterState) before the
            // result state; a mismatch in that order would mix up the states.
            CrossfadeKt.Crossfade(result, null, spec, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-155012922, true, new SearchResultsContent(navigator, callbacks, filterState, resultStateMutable, originState, destinationState, trainState, departureState, arrivalState, dateState, passengersState, dateRange, viewModel, showFilters, hasFilters), composer, 54), composer, 24576, 10);
        }
        return Unit.INSTANCE;
    }
}
