/*
 * Serves as one LiveData observer whose integer kind picks how the target and the value are cast.
 * Kind 0 takes a favourite-train list for a search fragment, sizes the favourites card to the
 * screen and hands the list to its adapter. Any other kind takes an error message for the main
 * activity, closes its menu and, when the search fragment tagged MAIN is visible, reports the
 * message as a network failure and clears the search state.
 */
package app.ui.callbacks2

import android.content.Context
import android.util.Log
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import cz.melterel.etd.model.database.tables.FavoriteTrain
import devicesettings.getDisplaySize
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult

class ObserverDispatcher(val kind: Int, val target: Any) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(v: Any?) = when (kind) {
        0 -> {
            val list = v as List<FavoriteTrain>?
            val fragment = target as SearchFragment
            if (list != null) {
                val uiManager = fragment.uiManager
                val size = list.size
                val displaySize = getDisplaySize(fragment.requireContext())
                val cardViews = uiManager.cardViews
                val context = cardViews.variableTrainStatementItem as Context
                // Number of rows that fit before the card gets a fixed height
                var maxRows = 2
                // Orientation 1 is portrait: 10 rows on a large display, 8 otherwise; in landscape
                // a large display gets 5 and any other keeps 2.
                if (context.resources.configuration.orientation == 1) {
                    maxRows = if (displaySize == DisplaySize.LARGE) 10 else 8
                } else if (displaySize == DisplaySize.LARGE) {
                    maxRows = 5
                }
                val card = cardViews.cardViewFavTrains as CardView
                // Below the limit the card gets fresh full-width, wrap-content params (-1, -2); at
                // or above it the existing params get a fixed height, so the card stops growing
                // with the list.
                if (size < maxRows) {
                    card.layoutParams = LinearLayout.LayoutParams(-1, -2)
                } else {
                    Log.d("UiHelper", "Calculated max row: $maxRows")
                    val density = context.resources.displayMetrics.density
                    val trainItemHeight = context.resources.getDimension(R.dimen.row_height)
                    val totalHeight = trainItemHeight * maxRows
                    Log.d("UiHelper", "Calculated height pixels: $totalHeight")
                    // Padding is 40 dp rounded to pixels plus 10 raw pixels; e.g. with density 2.0
                    // and an 80 px row_height in portrait on a normal display: 80 × 8 + 80 + 10 =
                    // 730 px.
                    val padding = (40 * density + 0.5f).toInt()
                    val extraPadding = 10
                    card.layoutParams.height = totalHeight.toInt() + padding + extraPadding
                }
                fragment.adapterFavTrains.setTrains(list)
                Logger.i(fragment.TAG, "Retrieving fav trains from VM ${list.size} trains founds")
            }
            Unit
        }
        else -> {
            val message = v as String?
            val mainActivity = target as MainActivity
            if (message != null) {
                mainActivity.menuHelper?.dismiss()
                val fragment = mainActivity.supportFragmentManager.findFragmentByTag("MAIN") as SearchFragment?
                if (fragment != null && fragment.isVisible) {
                    fragment.searchViewModel.uiState.postNetworkResult(NetworkResult.Failure<Any?>(message))
                    val viewModel = fragment.searchViewModel
                    viewModel.trainsCache = null
                    viewModel.uiState.setLoadingLive(null)
                }
            }
            Unit
        }
    }
}
