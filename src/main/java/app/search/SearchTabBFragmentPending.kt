package app.search

import android.os.Handler
import android.os.Looper
import app.settings3.ItemViewHolder as ValueObserver
import app.tasks3.TaskRunnable
import app.ui.callbacks2.ResultDispatcher

/**
 * SearchTabBFragment's lines that wait, moved here unchanged and left out of the build: the focus
 * runnable TaskRunnable 3 (app/tasks3/TaskRunnable.kt merges it with library code and stays out;
 * resetForm focuses the field too) and the no-internet observer ResultDispatcher 13, which reads
 * the view model under names that nothing holds (searchViewModel.isOnline, results.result). Each
 * line goes back into onResume/onViewCreated when its class comes in.
 */
internal fun SearchTabBFragment.onResumePending() {
        // Posting defers the runnable to a later main-looper message, so it runs after onResume
        // has returned.
        Handler(Looper.getMainLooper()).post(TaskRunnable(3, this))
}

internal fun SearchTabBFragment.onViewCreatedPending() {
        viewModel.result
            .observe(viewLifecycleOwner, ValueObserver(1, ResultDispatcher(13, this)))
}
