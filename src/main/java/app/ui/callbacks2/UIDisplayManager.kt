/*
 * Switches the detail screen between download states by hiding and showing the view groups held in
 * StatusViews. statusHandler carries the binding in keySpec, the StatusViews in subkey1 and an
 * AccessibilityChecker in subkey2, and showStatus casts the first two back. Each branch hides
 * groups before it shows one, so a view in both ends up visible.
 */
package app.ui.callbacks2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.components.AppUtils
import app.databinding.DetailScreenBaseBinding
import app.di.AccessibilityChecker
import app.main.ComponentHolder
import cz.melterel.etd.model.network.DownloadStatus

class UIDisplayManager(val context: Context, val binding: DetailScreenBaseBinding) {
    /**
     * showStatus relies on keySpec and subkey1 holding exactly these types, or its casts fail.
     */
    val statusHandler = AesCmac().apply {
        keySpec = binding
        subkey1 = StatusViews(binding)
        subkey2 = AccessibilityChecker(binding.root.context)
    }

    val favoriteHeadAdapter = ComponentHolder(binding.headerLastSearchTrains)
    val cardViews = TrainDetailHolder(
        binding.cardViewContent,
        binding.cardViewFavTrains
    )

    val recyclerViews = TrainDetailHolder(
        binding.recyclerView,
        binding.rvFavTrains,
        binding.root.context
    )

    fun showStatus(status: DownloadStatus?) {
        val handler = statusHandler
        // A null status changes no view and also skips the NEW_SEARCH step.
        if (status != null) {
            Log.d("UIDisplayManager", " recieving status: " + status)
            val viewBinding = handler.keySpec as DetailScreenBaseBinding
            val views = handler.subkey1 as StatusViews
            // Branches go by enum ordinal, so reordering DownloadStatus changes which views each
            // status shows.
            when (status.ordinal) {
                // Ordinal 0 turns the result and header groups off and the loading panel on.
                0 -> {
                    for (v in views.resultViewList) AppUtils.hideView(v)
                    for (v in views.headerViewList) AppUtils.hideView(v)
                    for (v in views.loadingViewList) { AppUtils.showViews(v) }
                }

                // Ordinals 1 and 3 do the same thing: the header and empty groups go, and the
                // not-found group appears.
                1 -> {
                    viewBinding.headerBinding.root.visibility = View.GONE
                    for (v in views.emptyViewList) AppUtils.hideView(v)
                    for (v in views.errorViewList) { AppUtils.showViews(v) }
                }

                // Ordinal 2 also hides the favourites card; otherwise it matches ordinal 5.
                2 -> {
                    for (v in views.resultViewList) AppUtils.hideView(v)
                    for (v in views.cardViewList) AppUtils.hideView(v)
                    for (v in views.noDataViewList) AppUtils.hideView(v)
                    for (v in views.contentViewList) { AppUtils.showViews(v) }
                }

                3 -> {
                    viewBinding.headerBinding.root.visibility = View.GONE
                    for (v in views.emptyViewList) AppUtils.hideView(v)
                    for (v in views.errorViewList) { AppUtils.showViews(v) }
                }

                4 -> {
                    for (v in views.resultViewList) AppUtils.hideView(v)
                    // Results are hidden at once; the rest of this switch runs in ActionRunnable
                    // on the main thread 100 ms later.
                    Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(views, 0, handler), 100L)
                }

                5 -> {
                    for (v in views.resultViewList) AppUtils.hideView(v)
                    for (v in views.noDataViewList) AppUtils.hideView(v)
                    for (v in views.contentViewList) { AppUtils.showViews(v) }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
        if (status == DownloadStatus.NEW_SEARCH) {
            // The content card is reset to wrap its content and the search field takes focus. The
            // keyboard opens only if focus was granted, with flag 1,
            // InputMethodManager.SHOW_IMPLICIT.
            binding.cardViewContent.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val searchField = binding.etSearchTrain
            if (searchField.requestFocus()) {
                val systemService = context.getSystemService("input_method")
                    as InputMethodManager
                systemService.showSoftInput(searchField, 1)
            }
        }
    }

}
