/*
 * Keeps the frame of the static SearchFragmentViewModel.mergeTrainLists: an untyped first value, a
 * page index, label and the resumed result.
 */
package app.evmerio;

import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchStepGContinuation extends ContinuationImpl {
    public Object firstValue;
    public int label;
    public int pageIndex;
    public Object result;
    public final SearchFragmentViewModel viewModel;

    public SearchStepGContinuation(SearchFragmentViewModel searchFragmentViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = searchFragmentViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit is set on label (1 becomes -2147483647), then mergeTrainLists is re-entered
        // with the stored view model and this object.
        return SearchFragmentViewModel.mergeTrainLists(this.viewModel, 0, this);
    }
}
