/*
 * A search tab on the fragment_tab_c layout that searches by one of three text fields within a
 * date period and shows the returned train brakes. onViewCreated binds the base-class views, seeds
 * the period with a start thirty days back and an end of now, and wires the buttons, the Enter key
 * and the date pickers to performSearch or to viewModel.groupController. Results come back through
 * the controller's result LiveData, whose observer switches the visible group and fills the list,
 * while its defaults LiveData drives the date texts. Extension properties at the end map the
 * binding's fields to the names the tab uses.
 */
package app.search

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.databinding.SearchFormBinding2
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.main.fragments.adminfragment.entity.ZobAcquaintanceData
import androidx.databinding.DataBindingUtil
import app.spo.ui2.SpoUiUtils
import app.numeric.BitNumber
import search.UserRangeSearchViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class SearchTabFragment : AbstractTabFragment<SearchFormBinding2>() {
    private var _binding: SearchFormBinding2? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_c, container, false) as SearchFormBinding2
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view hierarchy be freed while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // SearchFormBinding2 is the branch of bindViews that also sets resultCountView.
        bindViews(binding)
        val etDate = binding.etDate
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // The default start is thirty days before now. The Date goes into the tag, which
        // performSearch and the date picker read; the formatted text only displays it.
        calendar.add(Calendar.DAY_OF_YEAR, -30)
        val format: DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.forLanguageTag("cs-CZ"))
        val defaultFrom = calendar.time
        val formatted = format.format(defaultFrom)
        etDate.tag = defaultFrom
        etDate.text = formatted
        BitNumber.bindFormattedDate(binding.etDateEnd, Date())
        binding.etDate.setOnClickListener { showDatePicker(binding.etDate, null, viewModel.groupController) }
        binding.etDateEnd.setOnClickListener { showDatePicker(binding.etDateEnd, defaultFrom, viewModel.groupController) }
        // The IME search action or a hardware Enter key-down runs the search. Returning true
        // consumes the event, and any other action falls through with false.
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                performSearch()
                true
            } else {
                false
            }
        }
        binding.buttonFirst.setOnClickListener { performSearch() }
        binding.buttonSecond.setOnClickListener {
            // reset runs first so that the search that follows uses the restored controller state
            // and default period.
            targetReset(viewModel.groupController, binding,defaultFrom)
            performSearch()
            binding.buttonFirst.isVisible = true
            binding.etSearchByName.requestFocus()
            hideKeyboard()
        }
        // Launched in the view lifecycle scope, so the call is cancelled with the view, and with
        // no defaults value nothing is searched. The arguments go in the order name, logServerID,
        // sapID, start, end.
        binding.buttonThird.setOnClickListener { viewLifecycleOwner.lifecycleScope.launch {  viewModel.groupController.defaults.value?.let { viewModel.groupController.searchByUser(it.name, it.logServerID, it.sapID, it.dateStart, it.dateEnd) } } }
        binding.imageRefresh.setOnClickListener { performSearch() }
        // These are the three fields performSearch reads, so only one of them can be edited at a
        // time.
        bindTextWatchers(binding.etSearch, binding.etSapId, binding.etSearchByName)
        viewModel.groupController.defaults.observe(viewLifecycleOwner){ input ->
            binding.etDate.text = SpoUiUtils.formatDate(input.dateStart)
            BitNumber.bindFormattedDate(binding.etDateEnd, input.dateEnd ?: Date())
        }
        viewModel.groupController.result.observe(viewLifecycleOwner) { result ->
            binding.textHeader.text = ""
            binding.textHeaderEmpty.text = ""
            when (result) {
                is SearchResult.Error -> {
                    // Clearing etSearch empties it, which makes its watcher re-enable all three
                    // fields.
                    binding.etSearch.text = null
                    showOnlyGroup(binding.groupError)
                    safeApply {
                        binding.textHeader.visibility = View.GONE
                        binding.recyclerResult.visibility = View.GONE
                        binding.colorImageView.visibility = View.GONE
                        binding.cardView.visibility = View.GONE
                    }
                }
                SearchResult.Loading -> showOnlyGroup(binding.groupLoading)
                is SearchResult.Success<*> -> {
                    binding.etSearch.text = null
                    showOnlyGroup(binding.groupResult)
                    safeApply {
                        binding.textHeader.visibility = View.VISIBLE
                        binding.textHeader.text = viewModel.groupController.lastQuery
                        binding.recyclerResult.visibility = View.VISIBLE
                        binding.colorImageView.visibility = View.VISIBLE
                        binding.cardView.visibility = View.VISIBLE
                    }
                    // The data cast throws if a Success carries a payload of another type.
                    showTrainBrakes(result.data as ZobAcquaintanceData)
                    // textHeader and resultCountView are both textContentHeader, so the count
                    // written here replaces the lastQuery text set just above.
                    updateResultCount(result as SearchResult.Success<ZobAcquaintanceData>)
                }
                is SearchResult.Empty ->{
                    binding.etSearch.text = null
                    showOnlyGroup(binding.groupResult)
                    safeApply {
                        binding.textHeader.visibility = View.GONE
                        binding.recyclerResult.visibility = View.GONE
                        binding.colorImageView.visibility = View.GONE
                        binding.cardView.visibility = View.GONE
                    }
                    // Empty keeps the result group but hides the list and card, leaving only this
                    // message.
                    binding.textHeaderEmpty.text = "Nenalezeny žádné brzdy"
                }
            }
        }
    }

    fun performSearch() {
        val groupController = viewModel.groupController
        // The header query is etSearch, or etSapId when etSearch is blank: etSearch "  " with
        // etSapId "123" gives lastQuery "123". A name in etSearchByName alone leaves lastQuery
        // empty.
        var query = binding.etSearch.text.toString().trim()
        if (query.isEmpty()) {
            query = binding.etSapId.text.toString().trim()
        }
        groupController.lastQuery = query
        // The check treats a field holding only spaces as empty; otherwise the raw text is then
        // sent.
        if (binding.etSearch.text.isBlank() && binding.etSapId.text.isBlank() && binding.etSearchByName.text.isBlank()) {
            val toast = Toast.makeText(requireContext(), "Nevyplněno", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toast.show()
            return
        }
        // The arguments follow buttonThird's order: the name field, then etSearch in the
        // logServerID slot, etSapId in the sapID slot, then both tags. The tags must hold Date
        // values or the casts throw.
        viewModel.groupController.searchByUser(
            binding.etSearchByName.text.toString(),
            binding.etSearch.text.toString(),
            binding.etSapId.text.toString(),
            binding.etDate.tag as Date,
            binding.etDateEnd.tag as Date
        )
    }
}

// fragment_tab_c's views under the names this tab uses (SearchFormBinding2 holds them by position).
val SearchFormBinding2.etDate get() = titleText
val SearchFormBinding2.etDateEnd get() = subtitleText
val SearchFormBinding2.etSearch get() = editDate
val SearchFormBinding2.etSapId get() = editSearch
val SearchFormBinding2.etSearchByName get() = editSapId
/**
 * textHeader is the same view as the base class's resultCountView, and colorImageView is the
 * refresh button itself, so the Error and Empty branches hide that button too.
 */
private val SearchFormBinding2.textHeader get() = textContentHeader
private val SearchFormBinding2.textHeaderEmpty get() = textSearchStart
private val SearchFormBinding2.colorImageView get() = imageRefresh

/** "Hledat znovu": the controller's state and the period go back to their defaults, from [from] up to now. */
private fun targetReset(controller: UserRangeSearchViewModel, binding: SearchFormBinding2, from: Date) {
    // Both dates are rebound after reset. The start reuses the default computed in onViewCreated,
    // so it stays thirty days before the moment the view was created.
    controller.reset()
    BitNumber.bindFormattedDate(binding.etDate, from)
    BitNumber.bindFormattedDate(binding.etDateEnd, Date())
}
