/*
 * Holds the state of SearchFragmentViewModel.combineFileLists across a suspension: an untyped
 * first value, the resume label and the incoming result, with the view model fixed at
 * construction.
 */
package app.evmerio;

import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchStepFContinuation extends ContinuationImpl {
    public Object firstValue;
    public int label;
    public Object result;
    public final SearchFragmentViewModel viewModel;

    public SearchStepFContinuation(SearchFragmentViewModel searchFragmentViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = searchFragmentViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // combineFileLists is static, so the stored view model is passed in along with this
        // continuation.
        return SearchFragmentViewModel.combineFileLists(this.viewModel, this);
    }
}
