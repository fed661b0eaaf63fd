/*
 * Saves the frame of SearchFragmentViewModel.requestActivation across a suspension: a count, a
 * timestamp, a second view-model reference, label and the resumed result.
 */
package app.evmerio;

import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchStepLContinuation extends ContinuationImpl {
    public SearchFragmentViewModel cachedViewModel;
    public int count;
    public int label;
    public Object result;
    public long timestamp;
    public final SearchFragmentViewModel viewModel;

    public SearchStepLContinuation(SearchFragmentViewModel searchFragmentViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = searchFragmentViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The label's sign bit is set (0 becomes Integer.MIN_VALUE), then requestActivation runs
        // again on the stored view model with this object.
        return this.viewModel.requestActivation(0, 0L, this);
    }
}
