/*
 * Suspension state for SearchFragmentViewModel.loadXmlTrains: a page index, the resume label and
 * the incoming result, bound to the view model given at construction.
 */
package app.evmerio;

import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchStepMContinuation extends ContinuationImpl {
    public int label;
    public int pageIndex;
    public Object result;
    public final SearchFragmentViewModel viewModel;

    public SearchStepMContinuation(SearchFragmentViewModel searchFragmentViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = searchFragmentViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling loadXmlTrains on that view model again, passing this object, which
        // holds label and pageIndex.
        return this.viewModel.loadXmlTrains(0, this);
    }
}
