package app.search

import android.os.Handler
import android.os.Looper
import app.callbacks.CallbackHandler
import app.callbacks.UiCallback
import app.pa.ui.MultiClickListener
import app.pa.ui.PaClickListener
import app.settings3.ValueObserver
import app.settings3.ViewClickListener
import app.tasks3.TaskRunnable
import app.ui.callbacks2.DateActionClickListener
import app.ui.callbacks2.DialogClickListener
import app.ui.callbacks2.ResultDispatcher

/**
 * SearchTabBFragment's listeners and observers, moved here unchanged and left out of the build:
 * their merged dispatchers (PaClickListener 3, ViewClickListener 3, DialogClickListener 5,
 * DateActionClickListener 7, MultiClickListener 8, ResultDispatcher 13, CallbackHandler 14,
 * UiCallback 19, TaskRunnable 3) and ValueObserver/EditorActionListener are not in the build, and
 * several read the view model under other names (dateType, trainSearch). Each line goes back
 * into onResume/onViewCreated when its class comes in.
 */
internal fun SearchTabBFragment.onResumePending() {
        // Posting defers the runnable to a later main-looper message, so it runs after onResume
        // has returned.
        Handler(Looper.getMainLooper()).post(TaskRunnable(3, this))
}

internal fun SearchTabBFragment.onViewCreatedPending() {
        binding!!.etDate.setOnClickListener(PaClickListener(3, this))
        binding!!.buttonFirst.setOnClickListener(ViewClickListener(3, this))
        binding!!.errorInclude.btnRefresh.setOnClickListener(DialogClickListener(5, this))

        binding!!.buttonSecond.setOnClickListener(DateActionClickListener(7, this))

        binding!!.buttonThird.setOnClickListener(MultiClickListener(8, this))
        binding!!.etSearch.setOnEditorActionListener(EditorActionListener(this))

        // Observers are tied to viewLifecycleOwner, so they stop before binding is cleared in
        // onDestroyView.
        viewModel.roleController.errors
            .observe(viewLifecycleOwner, ValueObserver(1, CallbackHandler(14, this)))

        viewModel.roleController.loadingState
            .observe(viewLifecycleOwner, ValueObserver(1, UiCallback(19, this)))

        viewModel.result
            .observe(viewLifecycleOwner, ValueObserver(1, ResultDispatcher(13, this)))
}
