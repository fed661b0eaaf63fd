/*
 * Suspension state for the static SearchFragmentViewModel.loadActivatedTrain, which receives the
 * view model explicitly. It saves a second view-model reference, the label and the resumed value.
 */
package app.evmerio;

import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchStepEContinuation extends ContinuationImpl {
    public SearchFragmentViewModel cachedViewModel;
    public int label;
    public Object result;
    public final SearchFragmentViewModel viewModel;

    public SearchStepEContinuation(SearchFragmentViewModel searchFragmentViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = searchFragmentViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The view model given to the constructor goes back in as the first argument, followed by
        // this object as continuation.
        return SearchFragmentViewModel.loadActivatedTrain(this.viewModel, 0, this);
    }
}
