package app.ui.callbacks2

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.DetailScreenBaseBinding

/**
 * Groups the views of one binding by what showStatus hides or shows together. The lists are filled
 * once here, so they always point at this binding's views.
 */
class StatusViews(binding: DetailScreenBaseBinding) {
    val cardViewList: ArrayList<View> = arrayListOf(
        binding.cardViewFavTrains, binding.titleView
    )
    val searchViewList: ArrayList<View> = arrayListOf<View>(binding.container,
        binding.etSearchTrain
    ).apply {
        add(binding.btnViewSpo)
    }

    /**
     * Typed Any because it mixes bindings such as headerBinding with plain views; each element
     * goes to AppUtils.hideView as it is.
     */
    val resultViewList: ArrayList<Any> = arrayListOf(
        binding.headerBinding,
        binding.firstButton,
        binding.subtitleView,
        binding.bottomCard,
        binding.firstCard,
        binding.titleView,
        binding.cardViewFavTrains,
        binding.recyclerView,
        binding.cardViewContent, binding.headerBinding,
        binding.firstButton)

    /**
     * The progressBinding members are cast to concrete widget types while the lists are built, so
     * a layout change to them throws here, not when a status arrives.
     */
    val loadingViewList: ArrayList<View> = arrayListOf(binding.progressBinding.a as ConstraintLayout,
        binding.progressBinding.d as ProgressBar, binding.progressBinding.e as TextView, binding.cardViewContent)

    /**
     * Hidden for ordinal 0, together with resultViewList, while loadingViewList is shown.
     */
    val headerViewList: ArrayList<Any> = arrayListOf<Any>(
        binding.recyclerView, binding.emptyStateBinding, binding.emptyStateBinding.layout as ConstraintLayout,
        binding.progressBinding.b as Button, binding.progressBinding.c as Button, binding.container,
        binding.firstButton, binding.subtitleView, binding.bottomCard, binding.titleView,
        binding.cardViewFavTrains
    ).apply { add(binding.btnViewSpo) }

    /**
     * Hidden for ordinals 1 and 3 before errorViewList is shown.
     */
    val emptyViewList: ArrayList<Any> = arrayListOf<Any>(
        binding.headerBinding,
        binding.cardViewContent, binding.container, binding.titleView,
        binding.cardViewFavTrains
    ).apply{
        add(binding.btnViewSpo)
    }

    val errorViewList: ArrayList<View> = arrayListOf(
        binding.subtitleView,
        binding.bottomCard,
        binding.firstButton,
        binding.firstButton
    )
    /**
     * Shown for ordinals 2 and 5, after noDataViewList is hidden.
     */
    val contentViewList: ArrayList<View> = arrayListOf(
        binding.recyclerView,
        binding.emptyStateBinding.layout as ConstraintLayout,
        binding.cardViewContent,
        binding.firstButton
    )

    val noDataViewList: ArrayList<Any> = arrayListOf<Any>(
        binding.progressBinding,
        binding.container,
        binding.subtitleView,
        binding.bottomCard,
        binding.titleView,
        binding.cardViewFavTrains,
        binding.progressBinding.a as ConstraintLayout
    ).apply {
        add(binding.btnViewSpo)
    }

    /**
     * The casts in these expressions still run, so a view of the wrong type throws here as well.
     */
    init {
        // These lists are built but not kept.
        arrayListOf<View>(binding.recyclerView, binding.emptyStateBinding.layout as ConstraintLayout,
            binding.cardViewContent, binding.firstButton)

        arrayListOf<View>(binding.progressBinding.a as ConstraintLayout, binding.container,
            binding.subtitleView, binding.bottomCard, binding.titleView, binding.cardViewFavTrains
        ).add(binding.btnViewSpo)

        arrayListOf<View>(binding.progressBinding.a as ConstraintLayout, binding.progressBinding.b as Button,
            binding.progressBinding.c as Button)

        arrayListOf<Any>(binding.progressBinding.d as ProgressBar, binding.progressBinding.e as TextView,
            binding.subtitleView, binding.bottomCard, binding.firstButton, binding.titleView,
            binding.cardViewFavTrains, binding.recyclerView, binding.emptyStateBinding)
    }
}
