package app.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.ui.callbacks2.ResultDispatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.callbacks.CallbackHandler
import app.databinding.SearchFormBinding
import app.numeric.BitNumber
import app.pa.ui.MultiClickListener
import app.pa.ui.PaClickListener
import app.callbacks.UiCallback
import app.settings3.ItemViewHolder as ValueObserver
import app.settings3.ViewClickListener
import app.ui.callbacks2.DateActionClickListener
import app.ui.callbacks2.DialogClickListener
import androidx.databinding.DataBindingUtil
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.launch
import java.util.Date

class SearchTabBFragment : FabMenuStateImpl<SearchFormBinding>() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! in this class relies
     * on being called inside that window.
     */
    var binding: SearchFormBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_b, container, false) as SearchFormBinding
        this.binding = b

        return b.root
    }

    override fun onDestroyView() {

        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // itself stays alive, for example on the back stack.
        binding = null
    }

    override fun onResume() {

        super.onResume()
        // Posting defers the runnable to a later main-looper message, so it runs after onResume
        // has returned. (TaskRunnable kind 3; TaskRunnable itself merges library code and stays out.)
        Handler(Looper.getMainLooper()).post { showKeyboard(binding!!.etSearch) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        bindViews(binding!!)

        // The date starts unbound here; resetForm fills it with the current date.
        BitNumber.bindFormattedDate(binding!!.etDate, null)
        binding!!.etDate.setOnClickListener(PaClickListener(3, this))
        binding!!.buttonFirst.setOnClickListener(ViewClickListener(3, this))
        binding!!.errorInclude.btnRefresh.setOnClickListener(DialogClickListener(5, this))

        binding!!.buttonSecond.setOnClickListener(DateActionClickListener(7, this))

        binding!!.buttonThird.setOnClickListener(MultiClickListener(8, this))
        binding!!.etSearch.setOnEditorActionListener(EditorActionListener(this))

        // Observers are tied to viewLifecycleOwner, so they stop before binding is cleared in
        // onDestroyView.
        // The search's input (its date) and its result are the controller's input and result;
        // the online flag shows or hides the no-internet text.
        viewModel.roleController.input
            .observe(viewLifecycleOwner, ValueObserver(1, CallbackHandler(14, this)))

        viewModel.roleController.result
            .observe(viewLifecycleOwner, ValueObserver(1, UiCallback(19, this)))

        viewModel.result
            .observe(viewLifecycleOwner, ValueObserver(1, ResultDispatcher(13, this)))
    }

    /** Back on this tab (MainActivity) cleared the search: the form starts again. */
    fun resetView() = resetForm()

    fun resetForm() {
        viewModel.roleController.reset()
        binding!!.etSearch.text.clear()
        BitNumber.bindFormattedDate(binding!!.etDate, Date())
        showKeyboard(binding!!.etSearch)
    }

    fun onSearchClicked() {
        if (binding!!.etSearch.text.isNotBlank()) {
            // The field text must parse as an Int, for example "42"; otherwise no search
            // is started.
            val id = binding!!.etSearch.text.toString().toIntOrNull() ?: return
            // The date is read from the view's tag, not its displayed text.
            val date = binding!!.etDate.tag as Date
            viewModel.roleController.searchByTrain(id, date)
            hideKeyboard()
        } else {
            // requireContext() and requireActivity() throw IllegalStateException when the fragment
            // is detached; that case is only logged.
            try {
                if (ResultUtils.isNetworkAvailable(requireContext())) {
                    // This launches in the activity's lifecycleScope, not the fragment's.
                    requireActivity().lifecycleScope.launch {
                        this@SearchTabBFragment.hideErrorAfterDelay()
                    }
                } else {
                    Toast.makeText(requireContext(), "Nevyplněno", Toast.LENGTH_LONG).show()
                }

            } catch (e: IllegalStateException) {
                Logger.i("Exception", e.message.toString())
            }
        }
    }
}
