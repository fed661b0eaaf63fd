/*
 * Suspension state for SearchFragmentViewModel.filterFilesByTrain, an instance method: a page
 * index, label and resumed value, with the view model fixed at construction.
 */
package app.evmerio;

import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchStepKContinuation extends ContinuationImpl {
    public int label;
    public int pageIndex;
    public Object result;
    public final SearchFragmentViewModel viewModel;

    public SearchStepKContinuation(SearchFragmentViewModel searchFragmentViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = searchFragmentViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry calls filterFilesByTrain on the stored view model, with this object as the
        // continuation after label is flagged.
        return this.viewModel.filterFilesByTrain(0, this);
    }
}
