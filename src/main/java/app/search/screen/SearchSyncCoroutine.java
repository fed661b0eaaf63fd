/*
 * Coroutine body that starts a LoadSearchDataCoroutine for the search view model only when
 * initialLoad is false, and otherwise does nothing. create copies both fields into a fresh
 * instance bound to the new continuation. invoke builds such an instance and runs its body
 * directly.
 */
package app.search.screen;

import Ia.Unit;

import app.evmerio.LoadSearchDataCoroutine;

import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel;

public final class SearchSyncCoroutine extends Oa.SuspendLambda implements Wa.Function2 {
    public final boolean initialLoad;
    public final SearchFragmentViewModel viewModel;

    public SearchSyncCoroutine(boolean loadInitial, SearchFragmentViewModel model, Ma.Continuation continuation) {
        super(2, continuation);
        this.initialLoad = loadInitial;
        this.viewModel = model;
    }

    @Override
    public final Ma.Continuation create(Object value, Ma.Continuation continuation) {
        // The value argument is ignored; only the two fields and the new continuation carry over.
        return new SearchSyncCoroutine(this.initialLoad, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SearchSyncCoroutine coroutine = (SearchSyncCoroutine) create((coroutines.CoroutineScope) scope, (Ma.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped and Unit is returned instead; the body always returns
        // Unit, so nothing is lost.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Na.CoroutineSingletons suspended = Na.CoroutineSingletons.COROUTINE_SUSPENDED;
        a3.f_2.p0(result);
        if (!this.initialLoad) {
            SearchFragmentViewModel viewModel = this.viewModel;
            // getClass() throws NullPointerException on a null model before anything is launched.
            viewModel.getClass();
            // The load is handed to coroutines.I_2.v, and this body returns without waiting for it
            // to finish.
            coroutines.I_2.v(androidx.lifecycle.h0_2.k(viewModel), null, null, new LoadSearchDataCoroutine(viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
