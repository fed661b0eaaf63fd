package app.search

import android.app.DatePickerDialog
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SettingsListBinding
import common.isLandscape
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.main.fragments.adminfragment.entity.ZobAcquaintanceData
import java.util.Calendar
import java.util.Date
import search.BaseSearchViewModel
import ui.brake.TrainBrakeAdapter

/**
 * Members of BaseSearchFragment moved here unchanged and left out of the build until their
 * callers come in: the bindViews branch of SearchTabAFragment's binding (SettingsListBinding has
 * no thirdGroup, fourthGroup or primaryButton), the date picker (its FromDateListener needs
 * isOnOrAfterDay/thirtyDaysAgo extensions and SearchInput.from) and the result list
 * (ui.brake.TrainBrakeAdapter, the row-count helpers common.isLandscape and b_2.S). Only the
 * parked listeners of the tabs call them.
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

    fun showDatePicker(editText: TextView, dateFrom: Date?, viewModel: BaseSearchViewModel) {
        // A missing or non-Date tag makes the cast throw, so the picker opens on today.
        val date = try {
            editText.tag as Date
        } catch (e: Exception) {
            Date()
        }
        val calendar = Calendar.getInstance()
        calendar.time = date
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // The chosen date goes through FromDateListener, with dateFrom as the range end it checks
        // against.
        val datePickerDialog = DatePickerDialog(editText.context, FromDateListener(dateFrom, this,editText,viewModel), year, month, day)
        // Nastavení nejzazšího datumu
        if (dateFrom == null){
            datePickerDialog.datePicker.maxDate = Date().time
        }else{
            datePickerDialog.datePicker.maxDate = dateFrom.time
        }
        datePickerDialog.show()
    }

    fun showTrainBrakes(items: ZobAcquaintanceData) {
        val trainBrakes = items.trainBrakes
        val adapter = TrainBrakeAdapter(trainBrakes)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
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
