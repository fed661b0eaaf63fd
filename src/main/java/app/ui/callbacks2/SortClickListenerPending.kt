package app.ui.callbacks2

import android.content.Context
import android.view.View
import android.view.View.OnClickListener
import app.databinding.ButtonBarBinding
import app.pa.ui.AscendingComparator
import app.pa.ui.DescendingComparator
import app.pa.ui.SortOrder
import app.search.SearchTabFragment
import app.stations.TtpItemAdapter
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import java.util.Date

/**
 * The else action of SortClickListener (SearchTabFragment), moved out of it until that screen is in
 * the build; it then goes back into the when. Out of the build.
 */
internal fun sortClickListenerPending(action: Int, owner: Any) {
        when (action) {
            else  -> {
                val owner = owner as SearchTabFragment

                val input = owner.viewModel.input
                val searchInput = input.searchInput.value
                // No search runs until searchInput holds a value. A missing end date searches up
                // to the current moment.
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
