/*
 * Handles three buttons selected by action code: a sort toggle on the favourite trains list, a
 * dismiss button on TTP items, and a repeat of the last period search on the search tab. The sort
 * case keeps three things in step: the adapter's pendingSortOrder, the order of its train list and
 * the arrow icon in the list header.
 */
package app.ui.callbacks2

import android.content.Context
import android.view.View
import android.view.View.OnClickListener
import app.databinding.ButtonBarBinding
import app.pa.ui.AscendingComparator
import app.pa.ui.DescendingComparator
import app.pa.ui.SortOrder
import app.stations.TtpItemAdapter
import app.search.SearchTabFragment
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import search.UserRangeSearchViewModel
import java.util.Date
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger

class SortClickListener(private val action: Int,private val owner:Any) : OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val owner = owner as SearchFragment

                Logger.userInput("User clicked on button sort by number")
                // Any order other than ASC, including an initial one, switches to ASC, and ASC
                // switches to DESC. After the assignment, exactly one of the two checks below
                // matches, and that one resorts the current trains and hands them back through
                // setTrains.
                owner.adapterFavTrains.pendingSortOrder =
                    if (owner.adapterFavTrains.pendingSortOrder == SortOrder.ASC)
                        SortOrder.DESC
                    else
                        SortOrder.ASC

                if (owner.adapterFavTrains.pendingSortOrder == SortOrder.ASC) owner.adapterFavTrains.setTrains(
                    owner.adapterFavTrains.trains.sortedWith(AscendingComparator()))

                if (owner.adapterFavTrains.pendingSortOrder == SortOrder.DESC) owner.adapterFavTrains.setTrains(
                    owner.adapterFavTrains.trains.sortedWith(DescendingComparator()))

                val uiManager = owner.uiManager
                val sortOrder = owner.adapterFavTrains.pendingSortOrder
                // The header holder must carry the Context in extra and the header's
                // ButtonBarBinding in payload, because both are cast. A down arrow marks DESC and
                // an up arrow marks ASC.
                val holder = uiManager.favoriteHeadAdapter
                val context = holder.extra as Context
                val drawable = if (sortOrder == SortOrder.DESC)
                    UiHelpers.getDrawable(context, R.drawable.ic_arrow_down)
                else
                    UiHelpers.getDrawable(context, R.drawable.ic_arrow_up)
                (holder.payload as ButtonBarBinding).rightIcon.setImageDrawable(drawable)

            }

            1 -> {
                val owner = owner as TtpItemAdapter
                owner.dismissCallback.dismiss()
            }

            else  -> {
                val owner = owner as SearchTabFragment

                // Repeats the search with the stored input. A missing end date becomes the current
                // moment, and nothing runs when no input is stored.
                val input = owner.viewModel.input
                val searchInput = input.searchInput.value
                if (searchInput != null) {
                    input.search(
                        searchInput.name,
                        searchInput.logServerID,
                        searchInput.sapID,
                        searchInput.dateStart,
                        searchInput.dateEnd ?: Date()
                    )
                }
            }

        }
    }

}

// The search tab's names for its period search: the view model's user search, its input and its
// search call.
private val AdminViewModel.input get() = groupController
/**
 * The stored search input that the repeat-search case reads back.
 */
private val UserRangeSearchViewModel.searchInput get() = defaults
/**
 * Forwards to searchByUser in the same order, so logServerID arrives as uuid and sapID as sapId.
 */
private fun UserRangeSearchViewModel.search(name: String, uuid: String, sapId: String, from: Date, to: Date) =
    searchByUser(name, uuid, sapId, from, to)
