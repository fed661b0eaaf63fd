/*
 * Shows, in a dialog, the documentation rows that DialogChooseVdViewModel loads for the train
 * whose transport id comes in the arguments. onAttach checks that the host is an IntentListener.
 * onCreateView inflates the view and subscribes showDocuments and showError to the view model's
 * LiveData, then onViewCreated starts the load. When a row is chosen, the adapter calls the
 * FileNameFormatter methods, which build an Intent, pass it to the host and dismiss the dialog.
 * The view helpers dereference binding, so they only work between onCreateView and onDestroyView.
 */
package app.crossing

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.trains.TrainDecoderHelpers.buildZobIntent
import app.databinding.DownloadStatusBinding
import app.databinding.RecyclerBinding
import app.evmerio.OpenZobIntentData
import app.stations.IntentListener
import app.ui.callbacks2.FileNameFormatter
import app.ui.callbacks2.TrainDocumentationAdapter
import app.ui.callbacks2.TrainOptionClickListener
import app.ui.callbacks2.TrainItemData as BridgeOrdDocRow
import app.utils.ResultUtils
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.vv.VVActivity
import cz.melterel.etd.xmlttp.dialogs.DialogChooseVdViewModel
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel

class ChooseVdDialog : DialogFragment(),
    FileNameFormatter {

    /**
     * Scoped to this dialog's own ViewModelStore. FactoryProducer resolves to the factory override
     * below, which calls requireActivity, so the first access (in onCreateView) must come after
     * attachment.
     */
    val viewModel: DialogChooseVdViewModel by run {
        // NONE does no locking, so the owner must be resolved on one thread, as the lifecycle
        // callbacks here are.
        val owner = lazy(LazyThreadSafetyMode.NONE, StoreOwnerProducer({ this }, 0))
        ViewModelLazy(
            DialogChooseVdViewModel::class,
            { owner.value.viewModelStore },
            FactoryProducer(this, owner, 0),
            ExtrasProducer(owner, 0)
        )
    }

    init {
        // Class reference of the main view model; the result is not used
        MainXMLTTPViewModel::class
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the destroyed view hierarchy is not
     * kept reachable after the view goes away.
     */
    private var binding: RecyclerBinding? = null

    private lateinit var adapter: TrainDocumentationAdapter
    /**
     * Set in onAttach and cleared in onDetach. While it is null, the ?. calls in the open methods
     * skip onIntent.
     */
    private var callback: IntentListener? = null
    private lateinit var linearLayout: LinearLayoutManager

    fun setProgressVisible(visible: Boolean) {
        binding!!.listItem.run {
            if (visible) {
                titleText.visibility = View.INVISIBLE
            } else {
                titleText.visibility = View.VISIBLE
            }
            pbDownloadingVd.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The first call builds the adapter from items and attaches it with a new LinearLayoutManager.
     * Later calls hide the list when items is empty, swap in the new data and highlight flag, and
     * redraw every row with notifyDataSetChanged.
     */
    fun showDocuments(items: List<BridgeOrdDocRow>, highlighted: Boolean) {

        if (!this::adapter.isInitialized) {
            adapter = TrainDocumentationAdapter(items, this, highlighted)
            // setting recyclerview
            linearLayout = LinearLayoutManager(binding!!.root.context)
            binding!!.rvVd.layoutManager = linearLayout
            binding!!.rvVd.adapter = adapter
        } else {
            if (items.isEmpty()) {
                binding!!.rvVd.visibility = View.GONE
            } else {
                binding!!.rvVd.visibility = View.VISIBLE
            }
            adapter.highlighted = highlighted
            adapter.items = items
            adapter.notifyDataSetChanged()
            // After the view is recreated, the adapter field still holds the old adapter but the
            // new RecyclerView has none, so it is attached again. A fresh LinearLayoutManager is
            // needed because one layout manager cannot belong to two RecyclerViews.
            if (binding!!.rvVd.adapter !== adapter) {
                linearLayout = LinearLayoutManager(binding!!.root.context)
                binding!!.rvVd.layoutManager = linearLayout
                binding!!.rvVd.adapter = adapter
            }
        }
    }

    /**
     * When visible is true, the message is shown and the progress bar is hidden. When it is false,
     * the error text is hidden and the progress bar returns, but message is still written into the
     * text.
     */
    fun showError(message: String, visible: Boolean) {
        binding!!.listItem.run {
            tvDocumentationErrorHeaderCardVd.visibility = if (visible) View.VISIBLE else View.GONE
            tvDocumentationErrorHeaderCardVd.text = message
            pbDownloadingVd.visibility = if (visible) View.GONE else View.VISIBLE
        }
    }

    /**
     * View models come from the DI graph, as the generated base of this dialog served them: through
     * the host activity's factory (the timetable and PDF screens give the graph's).
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Opening a document is handed to the host, so a host that does not implement
        // IntentListener fails here with IllegalStateException.
        if (context is IntentListener) {
            this.callback = context
        } else {
            throw IllegalStateException("$context must implement VDDialogCallback")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_choose_vd,
            container,
            false
        )
        binding!!.listItem.titleText.text = " Dokumentace pro vlak"
        binding!!.listItem.divider53.visibility = View.GONE
        // The window feature has to be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Observing with viewLifecycleOwner stops delivery at onDestroyView, so showDocuments
        // never runs with a null binding. The value is cast to a Pair of rows and highlight flag,
        // and any other type throws ClassCastException.
        viewModel.state.liveData.documents.observe(viewLifecycleOwner, ObserverWrapper(0) { value ->
            val (items, highlighted) = value as Pair<List<BridgeOrdDocRow>, Boolean>
            showDocuments(items, highlighted)
        })
        viewModel.state.liveData.errors.observe(viewLifecycleOwner, ObserverWrapper(0) { value ->
            val (message, visible) = value as Pair<String, Boolean>
            showError(message, visible)
        })

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onResume() {
        super.onResume()
        ResultUtils.setGravity(this, Gravity.BOTTOM)
    }

    /**
     * Missing arguments become empty strings; for example, without trainVia the start_station
     * extra is "". open_from_zob is always false here, and the dialog is dismissed even when
     * callback is null.
     */
    override fun openVvDirectly(
        zobId: Long, trainName: String?, vvId: Long, invalidated: Boolean
    ) {
        val context: Context = requireContext()
        val via = arguments?.getString("trainVia") ?: ""
        val dest = arguments?.getString("trainDest") ?: ""
        val trId = arguments?.getString("trainTransportId") ?: ""
        val blankIntent = Intent(context, VVActivity::class.java)
        blankIntent.putExtra("zob_id", zobId)
        blankIntent.putExtra("vv_id", vvId)
        blankIntent.putExtra("invalidated", invalidated)
        blankIntent.putExtra("open_from_zob", false)
        blankIntent.putExtra("start_station", via)
        blankIntent.putExtra("end_station", dest)
        blankIntent.putExtra("tr_ident", trId)
        callback?.onIntent(blankIntent)
        dialog?.dismiss()
    }

    override fun openZobIntentData(
        zobId: Long,
        vvId: Long,
        invalidated: Boolean,
        somethingBelongToTheVv: Boolean,
        trainName: String?
    ) {
        val context: Context = requireContext()

        val via = arguments?.getString("trainVia") ?: ""
        val dest = arguments?.getString("trainDest") ?: ""
        val trId = arguments?.getString("trainTransportId") ?: ""

        // Unlike openVvDirectly, this Intent comes from buildZobIntent, which receives the row's
        // ids, the membership flag and the same three train arguments.
        val intent = buildZobIntent(
            context,
            OpenZobIntentData(
                zobId, vvId, invalidated, somethingBelongToTheVv, via, dest, trId
            ),
            false
        )
        callback?.onIntent(intent)
        dialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transport id argument, held in trainName, starts the load only when it is present.
        // The refresh listener is set either way and receives the value even when it is null.
        val trainName: String? = arguments?.getString("trainTransportId")
        if (trainName != null) {
            viewModel.state.load(trainName, true)
        }
        binding!!.listItem.refreshButton.setOnClickListener(
            TrainOptionClickListener(
                trainName, 1, this
            )
        )
    }
}

// The header and list of dialog_choose_vd (VdDocumentationBinding) under the names this dialog reads.
private val DownloadStatusBinding.pbDownloadingVd get() = progressBar
private val DownloadStatusBinding.tvDocumentationErrorHeaderCardVd get() = errorText
private val DownloadStatusBinding.divider53 get() = downloadIcon
private val RecyclerBinding.rvVd get() = recyclerView
