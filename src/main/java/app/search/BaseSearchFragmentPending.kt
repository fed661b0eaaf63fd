package app.search

import android.util.Log
import android.widget.TextView
import app.databinding.SettingsListBinding
import common.isLandscape
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult

/**
 * Members of BaseSearchFragment moved here unchanged and left out of the build until their
 * callers come in: the bindViews branch of SearchTabAFragment's binding (SettingsListBinding has
 * no thirdGroup, fourthGroup or primaryButton) and the result card's height
 * (updateResultCount: the row-count helpers common.isLandscape and b_2.S, a tablet check that
 * exists nowhere). Only the parked listeners of the other tabs call them.
 */
internal abstract class BaseSearchFragmentPending<B> : BaseSearchFragment<B>() {
    fun bindTabAViews(binding: Any) {
        if (binding is SettingsListBinding){
            val groups = arrayOf(binding.firstGroup, binding.thirdGroup, binding.secondGroup, binding.fourthGroup)
            recyclerView = binding.recyclerView
            resultCard = binding.cardView
            val buttonFirst = binding.primaryButton
            groupList = listOf(*groups)
        }
    }

    fun updateResultCount(result: SearchResult.Success) {
        val items = result.data.trainBrakes
        val size = items.size
        val isAdmin = com.google.android.play.core.appupdate.b_2.S(requireContext())

        resultCard?.let { card ->
            val maxRows = if (card.context.isLandscape()) {
                if (isAdmin) 2 else 8
            } else {
                if (isAdmin) 8 else 17
            }
            // The card height is fixed only once the list reaches maxRows; shorter lists keep the
            // layout height.
            if (size >= maxRows) {
                Log.d("UiHelper","Calculated max row: $maxRows")
                val density = card.context.resources.displayMetrics.density
                // Height of the rows, then 40 dp and 10 px are added
                val calculatedHeight = card.context.resources.getDimension(R.dimen.row_height_train_searched) * maxRows
                Log.d("UiHelper","Calculated height pixels: $calculatedHeight")
                // 40 dp is converted to px with rounding. Example: a row height of 50 px, maxRows
                // 8 and density 2 give 400 + 80 + 10 = 490 px.
                card.layoutParams.height = calculatedHeight.toInt() + (40 * density + 0.5f).toInt() + 10
            }
        }
        // The count always shows the full number of items, even when the card height is capped.
        resultCountView?.text = "Nalezeno: ${items.size}"
    }
}
