/*
 * Collects the detail screen's views into named groups that UIDisplayManager.showStatus hides and
 * shows for each download status. For each status, showStatus hides the listed groups first and
 * shows one group last, so a view found in both ends up visible; firstButton, for example, is in
 * resultViewList and contentViewList. The Any lists carry view bindings next to plain views.
 */
package app.ui.callbacks2

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.DetailScreenBaseBinding

class StatusViews(binding: DetailScreenBaseBinding) {
    /**
     * The favourites card and its sign, hidden only for status ordinal 2.
     */
    val cardViewList: ArrayList<View> = arrayListOf(
        binding.cardViewFavTrains, binding.tvFavTrainsSign
    )
    val searchViewList: ArrayList<View> = arrayListOf<View>(binding.container,
        binding.etSearchTrain
    ).apply {
        add(binding.btnViewSpo)
    }

    /**
     * Hidden at the start of ordinals 0, 2, 4 and 5, so any group those branches show afterwards
     * wins over it.
     */
    val resultViewList: ArrayList<Any> = arrayListOf(
        binding.headerBinding,
        binding.firstButton,
        binding.subtitleView,
        binding.bottomCard,
        binding.firstCard,
        binding.tvFavTrainsSign,
        binding.cardViewFavTrains,
        binding.recyclerView,
        binding.cardViewContent, binding.headerBinding,
        binding.firstButton)

    /**
     * The loading panel (spinner and its text) with the results card, shown while a search runs.
     */
    val loadingViewList: ArrayList<View> = arrayListOf(binding.loadingView.root,
        binding.loadingView.pbLoading, binding.loadingView.tvLoading, binding.cardViewContent)

    /**
     * Hidden together with resultViewList for ordinal 0, when the loading panel is shown; it
     * includes the loading panel's retry buttons, so they stay off while loading.
     */
    val headerViewList: ArrayList<Any> = arrayListOf<Any>(
        binding.recyclerView, binding.recyclerViewHead, binding.recyclerViewHead.root,
        binding.loadingView.btnRepeat, binding.loadingView.btnSearchAgainLoad, binding.container,
        binding.firstButton, binding.subtitleView, binding.bottomCard, binding.tvFavTrainsSign,
        binding.cardViewFavTrains
    ).apply { add(binding.btnViewSpo) }

    /**
     * Hidden for ordinals 1 and 3 before errorViewList is shown.
     */
    val emptyViewList: ArrayList<Any> = arrayListOf<Any>(
        binding.headerBinding,
        binding.cardViewContent, binding.container, binding.tvFavTrainsSign,
        binding.cardViewFavTrains
    ).apply{
        add(binding.btnViewSpo)
    }

    /**
     * The not-found text, its card and the search-again button, shown for ordinals 1 and 3.
     */
    val errorViewList: ArrayList<View> = arrayListOf(
        binding.subtitleView,
        binding.bottomCard,
        binding.firstButton,
        binding.firstButton
    )
    /**
     * Shown last for ordinals 2 and 5, after the result and no-data groups are hidden;
     * recyclerView is in resultViewList and here, and so ends visible.
     */
    val contentViewList: ArrayList<View> = arrayListOf(
        binding.recyclerView,
        binding.recyclerViewHead.root,
        binding.cardViewContent,
        binding.firstButton
    )

    /**
     * Hidden for ordinals 2 and 5, and includes the search card and the loading panel root.
     */
    val noDataViewList: ArrayList<Any> = arrayListOf<Any>(
        binding.progressBinding,
        binding.container,
        binding.subtitleView,
        binding.bottomCard,
        binding.tvFavTrainsSign,
        binding.cardViewFavTrains,
        binding.loadingView.root
    ).apply {
        add(binding.btnViewSpo)
    }

    init {
        // These lists are built but not kept.
        arrayListOf<View>(binding.recyclerView, binding.recyclerViewHead.root,
            binding.cardViewContent, binding.firstButton)

        arrayListOf<View>(binding.loadingView.root, binding.container,
            binding.subtitleView, binding.bottomCard, binding.tvFavTrainsSign, binding.cardViewFavTrains
        ).add(binding.btnViewSpo)

        arrayListOf<View>(binding.loadingView.root, binding.loadingView.btnRepeat,
            binding.loadingView.btnSearchAgainLoad)

        arrayListOf<Any>(binding.loadingView.pbLoading, binding.loadingView.tvLoading,
            binding.subtitleView, binding.bottomCard, binding.firstButton, binding.tvFavTrainsSign,
            binding.cardViewFavTrains, binding.recyclerView, binding.recyclerViewHead)
    }
}

// The views' names as the status groups above read them, by their layout ids.
private val DetailScreenBaseBinding.container get() = cardViewSearch
private val DetailScreenBaseBinding.firstButton get() = btnSearchAgain
private val DetailScreenBaseBinding.subtitleView get() = tvNotFound
private val DetailScreenBaseBinding.bottomCard get() = cardViewNotFound
private val DetailScreenBaseBinding.firstCard get() = cardOfflineMode
