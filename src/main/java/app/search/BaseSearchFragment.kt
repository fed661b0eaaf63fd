/*
 * Shared base for search tabs: bindViews pulls the recycler, result card, optional count view and
 * state groups out of whichever of three binding types a subclass passes, and the other helpers
 * then act on those fields. Once the fields are bound, showOnlyGroup switches between the groups,
 * showTrainBrakes fills the recycler, and updateResultCount sizes the card and writes the count,
 * so bindViews must run before them. The class also holds keyboard helpers, a date picker that
 * hands the picked start date to FromDateListener, a bold-text helper, and watchers that let only
 * one of three fields be edited at a time.
 */
package app.search

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchFormBinding
import app.databinding.SearchFormBinding2
import app.databinding.SettingsListBinding
import app.extensions.isTablet
import extensions.isLandscape
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.main.fragments.adminfragment.entity.ZobAcquaintanceData
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import cz.melterel.etd.model.logger.Logger
import java.util.Calendar
import java.util.Date
import search.BaseSearchViewModel
import ui.brake.TrainBrakeAdapter

abstract class BaseSearchFragment<B> : Fragment() {

    /**
     * Scoped to the activity, so every tab in the same activity shares one AdminViewModel
     * instance.
     */
    val viewModel: AdminViewModel by activityViewModels()
    var recyclerView: RecyclerView? = null
    var resultCard: CardView? = null
    var groupList: List<Group>? = null
    var resultCountView: TextView? = null // volitelný

    /**
     * Fills the fields from the matching binding type, and any other object leaves them as they
     * were. Only SearchFormBinding2 sets resultCountView, so with the other two bindings the count
     * text is skipped.
     */
    fun bindViews(binding: Any){
        if (binding is SettingsListBinding){
            val groups = arrayOf(binding.groupSettingsHeader, binding.groupServerPort, binding.groupServerUrl, binding.groupServerPassword)
            recyclerView = binding.recyclerView
            resultCard = binding.cardView
            val buttonFirst = binding.primaryButton
            groupList = listOf(*groups)
        }
        if (binding is SearchFormBinding){
            val groups = arrayOf(binding.groupSearch,binding.groupResult,binding.groupLoading,binding.groupError)
            recyclerView = binding.recyclerResults
            resultCard = binding.cardContent
            val buttonFirst = binding.buttonFirst
            groupList = listOf(*groups)
        }
        if (binding is SearchFormBinding2){
            val groups = arrayOf(binding.groupError,binding.groupResult,binding.groupLoading,binding.groupSearchItems)
            recyclerView = binding.recyclerResult
            resultCard = binding.cardView
            resultCountView = binding.textContentHeader
            val buttonFirst = binding.buttonFirst
            groupList = listOf(*groups)
        }
    }

    fun showKeyboard(view: View) {
        view.requestFocus() // Aktivuje view
        // Needs an attached context: with none, the null result cannot be cast to
        // InputMethodManager and the call throws.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard() {
        // Has the same attached-context requirement as showKeyboard; the window token comes from
        // the fragment's view.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun showDatePicker(editText: TextView, dateFrom: Date?, viewModel: BaseSearchViewModel) {
        // A tag that is missing or is not a Date makes the cast throw, so the dialog then opens on
        // today.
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
        // dateFrom is passed on as the listener's upper bound, and viewModel receives the accepted
        // start date.
        val datePickerDialog = DatePickerDialog(editText.context, FromDateListener(dateFrom, this,editText,viewModel), year, month, day)
        // Nastavení nejzazšího datumu
        if (dateFrom == null){
            datePickerDialog.datePicker.maxDate = Date().time
        }else{
            datePickerDialog.datePicker.maxDate = dateFrom.time
        }
        datePickerDialog.show()
    }

    fun updateResultCount(result: SearchResult.Success<ZobAcquaintanceData>) {
        val items = result.data.trainBrakes
        val size = items.size
        val isAdmin = requireContext().isTablet()

        resultCard?.let { card ->
            val maxRows = if (card.context.isLandscape()) {
                if (isAdmin) 2 else 8
            } else {
                if (isAdmin) 8 else 17
            }
            // Below the limit the height is left alone, so the card keeps whatever height it
            // already had.
            if (size >= maxRows) {
                Log.d("UiHelper","Calculated max row: $maxRows")
                val density = card.context.resources.displayMetrics.density
                // Height of the rows, then 40 dp and 10 px are added
                val calculatedHeight = card.context.resources.getDimension(R.dimen.row_height_train_searched) * maxRows
                Log.d("UiHelper","Calculated height pixels: $calculatedHeight")
                // Example: a row dimension of 100 px, maxRows 8 and density 2 give 800 +
                // (80.5).toInt() = 80 + 10 = 890 px.
                card.layoutParams.height = calculatedHeight.toInt() + (40 * density + 0.5f).toInt() + 10
            }
        }
        // The count uses the full list size, not the capped row number.
        resultCountView?.text = "Nalezeno: ${items.size}"
    }

    companion object{
        /**
         * The span starts at prefix.length, which is the separating space, and runs to the end. So
         * the prefix stays regular and the space plus text are bold: for prefix "A" and text "bc",
         * the bold range is 1 to 4 of "A bc". A null view returns before anything is built.
         */
        fun setBoldPrefix(prefix: String, text: String, targetTextView: TextView?) {
            val tag = "TabFragment"
            if (targetTextView == null) return
            try {
                val combined = "$prefix $text"
                val spannable = SpannableString(combined)

                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    prefix.length,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                targetTextView.text = spannable
            } catch (e: IndexOutOfBoundsException) {
                Logger.i(tag, "Error: " + e.message)
            }
        }
    }

    /**
     * Makes the three fields mutually exclusive; each gets its own watcher that closes over the
     * shared list of views.
     */
    fun bindTextWatchers(editTextFirst: EditText, editTextSecond: EditText, editTextThird: EditText) {
        val views = listOf(editTextFirst, editTextSecond, editTextThird)
        views.forEach { editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.isNullOrEmpty()) return
                    // Any non-empty change leaves only the edited field enabled; for example,
                    // typing in editTextSecond disables the first and third fields.
                    views.forEach { it.isEnabled = (it == editText) }
                }

                override fun afterTextChanged(s: Editable?) {
                    // Emptying the field re-enables all three, and this includes clearing it from
                    // code.
                    if (s.isNullOrEmpty()) views.forEach { it.isEnabled = true }
                }
            })
        }
    }

    /**
     * Compares each group against visibleGroup. A view outside the list hides every group, and
     * nothing happens before bindViews has set the list.
     */
    fun showOnlyGroup(visibleGroup: View) {
        groupList?.forEach { group ->
            group.visibility = if (group == visibleGroup) View.VISIBLE else View.GONE
        }
    }

    /** Runs [block] only while the fragment has its view. */
    fun safeApply(block: () -> Unit) {
        if (view != null) block()
    }

    fun showTrainBrakes(items: ZobAcquaintanceData) {
        val trainBrakes = items.trainBrakes
        val adapter = TrainBrakeAdapter(trainBrakes)
        // Each call sets a new adapter and layout manager, replacing the previous list; with no
        // recycler bound, both assignments are skipped.
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
    }


}
