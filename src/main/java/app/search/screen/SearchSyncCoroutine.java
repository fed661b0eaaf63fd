package app.search.screen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import app.evmerio.LoadSearchDataCoroutine;

import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel;

public final class SearchSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean initialLoad;
    public final SearchFragmentViewModel viewModel;

    public SearchSyncCoroutine(boolean loadInitial, SearchFragmentViewModel model, Continuation continuation) {
        super(2, continuation);
        this.initialLoad = loadInitial;
        this.viewModel = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each copy carries the same initialLoad and viewModel, so every run acts on identical
        // inputs.
        return new SearchSyncCoroutine(this.initialLoad, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh copy is bound to the given continuation and run once; the call always returns
        // Unit.
        SearchSyncCoroutine coroutine = (SearchSyncCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The load is launched only when initialLoad is false. The body never suspends, so it
        // finishes in one step.
        if (!this.initialLoad) {
            SearchFragmentViewModel viewModel = this.viewModel;
            // Throws NullPointerException here if viewModel is null, before anything is launched.
            viewModel.getClass();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSearchDataCoroutine(viewModel, null));
        }
        return Unit.INSTANCE;
    }
}
