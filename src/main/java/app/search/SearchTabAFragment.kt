/*
 * Runs the first search tab: it inflates fragment_tab_a into a SettingsListBinding, wires click,
 * editor-action and text listeners, and observes the view model's user controller and result. A
 * search starts from onSearchClicked, which checks that some field is filled before handing the
 * trimmed query and the raw field texts to the user controller. Otherwise it flashes the error
 * label or shows a toast. updateButtonsState derives the button and no-internet visibility from
 * the two observed values. The extension properties at the end give the tab's names to the
 * binding's generic views.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.callbacks.MultiActionCallback2
import app.databinding.SettingsListBinding
import app.numeric.BitNumber
import androidx.databinding.DataBindingUtil
import app.pa.ui.ActionClickListener
import app.pa.ui.PaClickListener
import app.pa.ui.XmlPanelClickListener
import app.settings3.ViewClickListener
import app.ui.FunctionObserver
import app.ui.callbacks2.CallbackAdapter
import app.ui.callbacks2.CallbackDispatcher
import app.ui.callbacks2.DialogClickListener
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import kotlinx.coroutines.launch
import java.util.Date

class SearchTabAFragment : ComposeFabState<SettingsListBinding>() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so each binding!! here needs a live view;
     * ErrorFlashCoroutine uses ?. after its delay because the view can be destroyed during those
     * two seconds.
     */
    var binding: SettingsListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_a, container, false) as SettingsListBinding
        this.binding = b

        return b.root
    }

    override fun onDestroyView() {

        super.onDestroyView()
        // Clearing after super drops the view references; the binding stays null until the next
        // onCreateView.
        binding = null
    }

    override fun onResume() {

        super.onResume()
        // The name field takes focus and the keyboard each time the tab resumes, not only on first
        // creation.
        binding!!.etSearchByName.requestFocus()
        showKeyboard(binding!!.etSearchByName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        bindViews(binding!!)

        // Setup passes a null date while resetForm passes the current Date; onSearchClicked casts
        // etDate.tag to Date, so a search needs the tag to hold a Date by then.
        BitNumber.bindFormattedDate(binding!!.etDate, null)
        binding!!.etDate.setOnClickListener(ActionClickListener(4, this))

        // All three search fields share one editor-action listener type.
        for (editText in arrayOf(binding!!.etSearchByName, binding!!.etSearch, binding!!.etSapId)) {
            editText.setOnEditorActionListener(ContextElement(this))
        }

        binding!!.primaryButton.setOnClickListener(XmlPanelClickListener(3, this))
        binding!!.contentBinding.btnRefresh.setOnClickListener(PaClickListener(4, this))
        binding!!.secondaryButton.setOnClickListener(ViewClickListener(4, this))
        binding!!.tertiaryButton.setOnClickListener(DialogClickListener(6, this))

        // The error label starts hidden; ErrorFlashCoroutine shows it for two seconds when a
        // search is tried with every field empty.
        binding!!.tvError.visibility = View.GONE

        bindTextWatchers(
            binding!!.etSearchByName,
            binding!!.etSearch,
            binding!!.etSapId
        )

        // Observers bound to viewLifecycleOwner stop with the view, before onDestroyView clears
        // binding.
        viewModel.userController.input
            .observe(viewLifecycleOwner, FunctionObserver(2, CallbackAdapter(10, this)))

        viewModel.userController.result
            .observe(viewLifecycleOwner, FunctionObserver(2, CallbackDispatcher(15, this)))

        viewModel.result
            .observe(viewLifecycleOwner, FunctionObserver(2, MultiActionCallback2(16, this)))
    }

    /** Back on this tab (MainActivity) cleared the search; the form is reset to match. */
    fun resetView() = resetForm()

    fun resetForm() {
        // The controller is reset first; etSearchByName keeps its text while the other two fields
        // are cleared and the date is set to now.
        viewModel.userController.reset()
        binding!!.etSearch.text.clear()
        binding!!.etSapId.text.clear()
        BitNumber.bindFormattedDate(binding!!.etDate, Date())
        showKeyboard(binding!!.etSearch)
    }

    fun onSearchClicked() {

        // Any non-blank field allows a search. For example, etSearch "  " and etSapId " 123 " trim
        // to "" and "123", so the query becomes "123".
        if (binding!!.etSearch.text.isNotBlank() ||
            binding!!.etSapId.text.isNotBlank() ||
            binding!!.etSearchByName.text.isNotBlank()
        ) {
            // The query is the search text, or the SAP id when that is empty
            viewModel.userController.query =
                binding!!.etSearch.text.toString().trim()
                    .ifEmpty { binding!!.etSapId.text.toString().trim() }

            // The field texts go to search untrimmed, unlike the query above.
            viewModel.userController.search(

                binding!!.etSearchByName.text.toString(),
                binding!!.etSearch.text.toString(),
                binding!!.etSapId.text.toString(),

                binding!!.etDate.tag as Date,

                )
            hideKeyboard()
        } else {
            // requireContext and requireActivity throw IllegalStateException when the fragment is
            // detached; that case is only logged.
            try {
                if (ResultUtils.isNetworkAvailable(requireContext())) {
                    // The flash runs on the activity's lifecycleScope, so it can outlive this
                    // fragment's view.
                    requireActivity().lifecycleScope.launch {
                        ErrorFlashCoroutine(this@SearchTabAFragment)
                    }
                } else {
                    Toast.makeText(requireContext(), "Nevyplněno", Toast.LENGTH_LONG).show()
                }

            } catch (e: IllegalStateException) {
                Logger.i("Exception", e.message.toString())
            }
        }
    }

    fun updateButtonsState() {

        // With no value yet, searching counts as false.
        val searching = viewModel.result.value ?: false
        val empty = viewModel.userController.result.value == SearchResult.Empty

        // With searching false and an Empty result, the no-internet text shows, the primary button
        // is disabled and refresh is hidden; with searching true, the button is enabled, refresh
        // shows and the text is hidden.
        binding!!.tvNoInternet.visibility = if (!searching && empty) View.VISIBLE else View.GONE
        binding!!.primaryButton.isEnabled = searching
        binding!!.contentBinding.btnRefresh.visibility = if (searching) View.VISIBLE else View.GONE
    }
}

// fragment_tab_a's views under the names this tab uses (SettingsListBinding holds them by position).
val SettingsListBinding.etSearchByName get() = firstServerEditText
val SettingsListBinding.etSearch get() = firstPortEditText
val SettingsListBinding.etSapId get() = firstPasswordEditText
val SettingsListBinding.etDate get() = firstGroup
val SettingsListBinding.primaryButton get() = btnChangeServer
val SettingsListBinding.secondaryButton get() = btnSaveServer
val SettingsListBinding.tertiaryButton get() = btnSelectServer
val SettingsListBinding.tvError get() = secondGroup
val SettingsListBinding.tvNoInternet get() = tvCurrentServer
val SettingsListBinding.groupLoading get() = groupServerPort
val SettingsListBinding.groupSearchItems get() = groupSettingsHeader
val SettingsListBinding.groupError get() = groupServerPassword
val SettingsListBinding.groupResult get() = groupServerUrl
val SettingsListBinding.errorMessageText get() = tvSelectServer
val SettingsListBinding.searchLabel get() = tvServerPort
val SettingsListBinding.dateRangeLabel get() = tvServerPassword
