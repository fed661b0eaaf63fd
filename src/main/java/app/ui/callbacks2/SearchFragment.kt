/*
 * Implements the train search screen: it inflates the layout, wires click listeners and LiveData
 * observers to small callback objects, and sends a typed or favorite train number either to a
 * local lookup or to a download through SearchFragmentViewModel. The host must implement
 * OnSettingsListener, and several paths cast it to MainActivity for click throttling, the access
 * token and activity results. The lateinit view fields are assigned in onCreateView and
 * onViewCreated, so any method reading them needs the view to exist. onDetach cancels the view
 * model's job and posts downloadCanceled to the activity-scoped SharedViewModel. The private
 * extension properties at the end give role names to fields of the binding, the holders and the
 * view models.
 */
package app.ui.callbacks2

import intents.createPdfIntent
import intents.createXmlIntent
import app.pa.ui.FavoriteTrainAdapter
import app.pa.ui.TrainFoundAdapter as TrainAdapter
import app.evmerio.TrainListener as TrainAdapterListener
import app.evmerio.FavoriteTrainListener
import app.pa.ui.PaIdentListener
import app.pa.ui.PaIdentAdapter
import app.callbacks.UiCallback
import app.pa.ui.MultiClickListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.viewmodel.SharedViewModel
import cz.melterel.etd.model.database.tables.FavoriteTrain
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.vv.VVActivity
import app.databinding.DetailScreenBaseBinding as FragmentSearchBinding
import java.util.concurrent.CancellationException
import app.evmerio.OpenZobIntentData
import searchdata.SearchMode
import searchdata.TrainAction
import app.evmerio.Connectivity
import app.evmerio.TrainInfo
import app.components.AppUtils
import app.trains.TrainDecoderHelpers
import app.ui.callbacks2.ObserverFunctionWrapper as ObserverAdapter
import app.di.AccessibilityChecker
import app.ui.callbacks2.StatusViews as SearchDependencies
import app.ui.callbacks2.SearchDownloadCallback as ViewStateCallback
import app.pa.ui.XmlActionClickListener as ItemClickListener
import app.pa.ui.XmlPanelClickListener as CardClickListener
import app.pa.ui.ActionClickListener as AdapterClickListener
import app.ui.callbacks2.AdminClickListener as SearchClickListener
import helpers.SearchBindingHelper
import common.SearchLock
import app.callbacks.MultiActionCallback2
import app.callbacks.MultiActionFunction
import app.ui.callbacks2.ContentBinder as ZobTableLandBinding

/**
 * Implements the adapter and item listener interfaces so that the adapters and callback objects
 * created in onViewCreated can call back into this instance.
 */
class SearchFragment : BaseSearchFragment(), TrainAdapterListener, FavoriteTrainListener, PaIdentListener, FileNameFormatter {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSearchBinding

    /**
     * Scoped to this fragment, while sharedViewModel is scoped to the activity, so
     * connectionEvents and downloadCanceled are the host's instances and outlive the fragment.
     */
    val searchViewModel: SearchFragmentViewModel by viewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()

    lateinit var adapter: TrainAdapter
    lateinit var adapterFavTrains: FavoriteTrainAdapter
    lateinit var paAdapter: PaIdentAdapter

    lateinit var uiManager: UIDisplayManager
    lateinit var bindingHelper: SearchBindingHelper
    lateinit var cardViewInfoController: ZobTableLandBinding

    private val lock = SearchLock(3)

    /**
     * Set in onAttach and cleared in onDetach; while it is null, onTrainChosen does nothing and
     * onSearchSubmit skips the token check.
     */
    var settingsListener: OnSettingsListener? = null

    val TAG = "SearchFragment"

    /**
     * Reads the current loadingLive value as TrainInfo; when no train is loaded (searchTrain sets
     * it to null before a download), the start station, end station and TR ident become empty
     * strings.
     */
    override fun openZobIntentData(trainId: Long, lineId: Long, isSixDigits: Boolean, isBus: Boolean, trainIdent: String?) {
        val info = (searchViewModel.uiState.loadingLive.value as TrainInfo?)
        val startStation = info?.via ?: ""
        val endStation = info?.destination ?: ""

        val intent = TrainDecoderHelpers.buildZobIntent(
            requireContext(),
            OpenZobIntentData(
                trainId, lineId, isSixDigits, isBus,
                startStation, endStation, info?.trIdent ?: ""
            ),
            false
        )

        // Under MainActivity the intent is started for result with request code 2 so that the
        // activity receives the result; any other host gets a plain start.
        if (activity is MainActivity) {
            activity?.startActivityForResult(intent, 2)
        } else {
            startActivity(intent)
        }
    }

    /**
     * Builds the VVActivity intent directly instead of through TrainDecoderHelpers; the stations
     * and TR ident come from loadingLive as in openZobIntentData, and open_from_zob is always
     * false here.
     */
    override fun openVvDirectly(vehicleId: Long, vehicleIdent: String?, lineId: Long, vvInvalidated: Boolean) {
        val info = (searchViewModel.uiState.loadingLive.value as TrainInfo?)

        val intent = Intent(requireContext(), VVActivity::class.java).apply {
            putExtra("zob_id", vehicleId)
            putExtra("vv_id", lineId)
            putExtra("invalidated", vvInvalidated)
            putExtra("open_from_zob", false)
            putExtra("start_station", info?.via ?: "")
            putExtra("end_station", info?.destination ?: "")
            putExtra("tr_ident", info?.trIdent ?: "")
        }
        startActivity(intent)
    }

    /**
     * Attaching to a context that does not implement OnSettingsListener throws a RuntimeException,
     * so the fragment cannot run without that host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d("SearchFrag_debug", "On attach")
        if (context is OnSettingsListener) {
            settingsListener = context
        } else {
            throw RuntimeException("$context must implement OnSettingsListener")
        }
    }

    /**
     * The cast throws ClassCastException if the host activity is not an AppCompatActivity; the
     * title is only set when it has a support action bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("SearchFrag_debug", "On create called")
        Logger.i(TAG, "Creating search fragment")
        (activity as AppCompatActivity).supportActionBar?.title = "Jízdní řády"
    }

    /**
     * Inflated with attachToParent false because the fragment manager adds the returned root
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        Log.d("SearchFrag_debug", "onCreateView")

        val btnViewSpo = binding.btnViewSpo
        btnViewSpo.visibility = View.VISIBLE
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("SearchFrag_debug", "onDestroy")
    }

    /**
     * The job is cancelled and then set to null so that a later cancel finds nothing to cancel;
     * postValue is used so that the flag is delivered asynchronously on the main thread.
     */
    override fun onDetach() {
        super.onDetach()
        Log.d("SearchFrag_debug", "onDetach")
        Logger.i(TAG, "onDetach - canceling downloading")
        val model = searchViewModel
        Logger.i("SearchFragmentViewModel", "Cancle download called ")
        model.job?.cancel(null)
        model.job = null
        sharedViewModel.downloadCanceled.postValue(true)
        settingsListener = null
    }

    /**
     * uiManager is created first because the visibility group and the list holders below come from
     * it; observers use viewLifecycleOwner so they are removed when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("SearchFrag_debug", "onViewCreated")

        uiManager = UIDisplayManager(requireContext(), binding)
        // show or hide the managed views depending on the checker
        val visibilityGroup = uiManager.visibilityGroup
        // The checker is asked once per view: every view is shown when it reports enabled and
        // hidden otherwise, and an empty list changes nothing.
        for (item in (visibilityGroup.viewList as SearchDependencies).views) {
            if ((visibilityGroup.checker as AccessibilityChecker).isEnabled()) {
                AppUtils.showViews(item)
                continue
            }
            AppUtils.hideView(item)
        }
        // Gives the layout's data-binding expressions access to this fragment.
        binding.setFragment(this)

        Log.d("SearchFrag_debug", "initObservers")
        // LiveData delivers to these observers only once the view lifecycle reaches STARTED, which
        // is after onViewCreated returns, so the adapters assigned below already exist when
        // callbacks first run.
        sharedViewModel.trainListRefresh.observe(viewLifecycleOwner, ObserverAdapter(ViewStateCallback(this, 0)))
        searchViewModel.stateHolder.progress.observe(viewLifecycleOwner, ObserverAdapter(ViewStateCallback(this, 1)))

        /**
         * Setup observers
         */
        sharedViewModel.connectionEvents.observe(viewLifecycleOwner, ObserverAdapter(CallbackAdapter(0, this)))
        searchViewModel.uiState.resultsLive.observe(viewLifecycleOwner, StatusMessageObserver(this))

        val searchState = searchViewModel.uiState
        searchState.networkResults.observe(viewLifecycleOwner, ObserverAdapter(CallbackDispatcher(0, this)))
        searchState.stationInfo.observe(viewLifecycleOwner, ObserverAdapter(MultiActionCallback2(1, this)))
        searchState.infoText.observe(viewLifecycleOwner, ObserverAdapter(TrainIdentCallback(0, this)))
        searchState.historyLive.observe(viewLifecycleOwner, ObserverDispatcher(0, this))
        // The same loadingLive value is read back as TrainInfo by openZobIntentData and
        // openVvDirectly.
        searchState.loadingLive.observe(viewLifecycleOwner, ObserverAdapter(UiCallback(2, this)))
        searchState.searchMode.observe(viewLifecycleOwner, ObserverAdapter(MultiActionFunction(this, 3, searchState)))

        adapterFavTrains = FavoriteTrainAdapter(this)
        val favoriteLists = uiManager.recyclerViews
        val favoritesManager = LinearLayoutManager(favoriteLists.context as Context)
        val favoritesView = favoriteLists.favoritesView as RecyclerView
        favoritesView.layoutManager = favoritesManager
        favoritesView.adapter = adapterFavTrains
        // The divider uses the layout manager's orientation (vertical by default) so that dividers
        // run between rows.
        favoritesView.addItemDecoration(DividerItemDecoration(favoriteLists.context as Context, favoritesManager.orientation))

        adapter = TrainAdapter(this)
        val resultLists = uiManager.recyclerViews
        val resultsManager = LinearLayoutManager(resultLists.context as Context)
        val resultsView = resultLists.resultsView as RecyclerView
        resultsView.layoutManager = resultsManager
        resultsView.adapter = adapter
        resultsView.addItemDecoration(DividerItemDecoration(resultLists.context as Context, resultsManager.orientation))

        // Each listener is constructed with this fragment and a small integer; ViewStateCallback
        // and several listener classes are built with different integers in different places.
        val searchBinding = binding
        val searchButtons = searchBinding.layoutSearchButtons

        searchBinding.btnSearchTrain.setOnClickListener(SearchOrOpenClickListener(searchBinding, 0, this))
        searchBinding.btnSearchAgain.setOnClickListener(DateActionClickListener(0, this))
        searchButtons.btnPrimary.setOnClickListener(SearchClickListener(this, 0))
        // the SPO list button (the binding has no field for it)
        view.findViewById<View>(R.id.btn_view_spo)!!.setOnClickListener(NavigationClickListener(0, this))
        searchButtons.btnSecondary.setOnClickListener(AdapterClickListener(1, this))
        val bottomButtons = searchBinding.layoutBottomButtons
        (bottomButtons.b as Button).setOnClickListener(ItemClickListener(1, this))
        searchBinding.cardViewInfoIS.layoutHeader.btnClose.setOnClickListener(CardClickListener(1, this))
        (bottomButtons.c as Button).setOnClickListener(DialogClickListener(0, this))

        val buttonCard = searchBinding.headerLastSearchTrains
        buttonCard.rightIcon.setOnClickListener(SortClickListener(0, this))
        buttonCard.leftIcon.setOnClickListener(OnClickDispatcher(0, this))
        buttonCard.closeButton.setOnClickListener(MultiClickListener(1, this))

        // Puts focus on the train number field so that typing starts there; SearchKeyListener
        // handles its key events.
        binding.etSearchTrain.requestFocus()

        binding.etSearchTrain.setOnKeyListener(SearchKeyListener(this))

        // The helper is bound after the results adapter exists because it receives that adapter
        // along with the view model and uiManager.
        val binHlp = SearchBindingHelper()

        binHlp.bind(binding, adapter, searchViewModel, uiManager)

        bindingHelper = binHlp
        // A null lastItemId is replaced with an empty string before it reaches ContentBinder.
        cardViewInfoController = ZobTableLandBinding(
            binding.cardViewInfoIS,
            this,
            searchViewModel.cardInfoText ?: ""
        )
    }

    /**
     * Offline, the view model searches locally; online, loadingLive is cleared first so that the
     * screen drops the previous train, and then the download starts. Only cancellation and
     * number-format errors are caught and logged; any other exception propagates to the caller.
     */
    fun searchTrain(trainNumber: Int) {
        val message = "searching train num: $trainNumber sending request to viewModel"
        Logger.i(TAG, message)
        Logger.userInput("Searching for train: $trainNumber")

        try {
            if (!sharedViewModel.isOnline()) {
                searchViewModel.search(trainNumber)
            } else {
                searchViewModel.uiState.setLoadingLive(null)
                searchViewModel.downloadTrain(trainNumber)
            }
        } catch (e: CancellationException) {
            Logger.e(TAG, "Coroutine has been cancelled: ${e.message}")
        } catch (e: NumberFormatException) {
            Logger.e(TAG, "Error: ${e.message}")
        }
    }

    /**
     * Must be called while attached: with no activity the cast of null to InputMethodManager
     * throws.
     */
    fun hideKeyboard() {
        val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val rootView = binding.root
        inputManager.hideSoftInputFromWindow(rootView.windowToken, 0)
    }

    /**
     * The mode is OFFLINE only when favoritesLive equals Connectivity.OFFLINE. Ordinal 0 passes
     * its throttle after 1000 ms or while a request is pending, and it updates lastClickTime even
     * when online, yet launches the PDF intent (request 2) only offline. Ordinal 1 needs 2000 ms
     * and launches the XML intent (request 1) in either mode. For example, a last click at 5000
     * and now 5600 gives 600, so both are ignored unless a request is pending for ordinal 0. Other
     * ordinals throw.
     */
    fun onTrainChosen(trainData: TrainInfo, action: TrainAction) {
        Logger.i(TAG, "Train chosen - callback to MainActivity")
        when (action.ordinal) {
            0 -> {
                settingsListener?.let {
                    val mode = if (searchViewModel.uiState.favoritesLive.value == Connectivity.OFFLINE) SearchMode.OFFLINE else SearchMode.ONLINE
                    val mainActivity = it as MainActivity
                    mainActivity.logInfo("openXmlButtonListener invoked")
                    // The cast to MainActivity throws if the host implements OnSettingsListener
                    // but is another activity.
                    if (System.currentTimeMillis() - mainActivity.lastClickTime >= 1000L || mainActivity.mainViewModel.pendingRequest != null) {
                        mainActivity.lastClickTime = System.currentTimeMillis()
                        if (mode == SearchMode.OFFLINE) {
                            mainActivity.startActivityForResult(createPdfIntent(mainActivity, trainData), 2)
                        }
                    }
                }
            }
            1 -> {
                settingsListener?.let {
                    val mode = if (searchViewModel.uiState.favoritesLive.value == Connectivity.OFFLINE) SearchMode.OFFLINE else SearchMode.ONLINE
                    val mainActivity = it as MainActivity
                    if (System.currentTimeMillis() - mainActivity.lastClickTime >= 2000L) {
                        mainActivity.lastClickTime = System.currentTimeMillis()
                        mainActivity.startActivityForResult(createXmlIntent(mainActivity, trainData, mode), 1)
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Clears the text through uiManager's binding, which is the same binding passed to it in
     * onViewCreated, after showing the NEW_SEARCH status and before the view model resets.
     */
    fun resetSearch() {
        val manager = uiManager
        manager.showStatus(DownloadStatus.NEW_SEARCH)
        manager.binding.etSearchTrain.text.clear()
        searchViewModel.startNewSearch()
    }

    /**
     * The token counts as expired when expiresAt is at or before now (expiresAt 1000, now 1000 is
     * expired); then a renewal is forced and no search runs. Without a listener or a token, the
     * search goes ahead.
     */
    fun onSearchSubmit(searchText: String) {
        val listener = settingsListener
        var tokenValid = true
        if (listener != null) {
            val mainActivity = listener as MainActivity
            val token = mainActivity.accessToken
            if (token != null) {
                if (token.expiresAt() <= System.currentTimeMillis()) {
                    tokenValid = false
                }
                if (!tokenValid) {
                    mainActivity.forceTokenRenew()
                    Logger.i("MDM_TEST", "forceTokenRenew called")
                }
            }
        }
        if (tokenValid) {
            // Text is trimmed before parsing, so " 42 " searches 42, while "12a" fails parsing and
            // is only logged.
            if (searchText.isNotBlank() && searchText.isNotEmpty()) {
                hideKeyboard()
                try {
                    searchTrain(searchText.trim().toInt())
                } catch (e: NumberFormatException) {
                    Logger.e(TAG, "Error: ${e.message}")
                }
            } else {
                // With an empty field, the selected favorite's tag supplies the number; no
                // selection or a tag that is not a FavoriteTrain leaves 0, which shows the
                // centered toast instead.
                var trainNumber = 0
                try {
                    val view = adapterFavTrains.selectedView
                    trainNumber = (view!!.tag as FavoriteTrain).trainNumber
                } catch (ex: Exception) {
                }
                if (trainNumber != 0) {
                    hideKeyboard()
                    searchTrain(trainNumber)
                } else {
                    Toast.makeText(requireContext(), "Číslo vlaku nezadáno", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, 0)
                        show()
                    }
                }
            }
        }
    }

}

// The views whose visibility follows the search history setting (AccessibilityChecker): the
// last-searched trains of StatusViews, the group's slots of UIDisplayManager.statusHandler.
private val UIDisplayManager.visibilityGroup get() = statusHandler
/**
 * subkey1 holds the view list that onViewCreated casts to StatusViews, and subkey2 holds the
 * checker that it casts to AccessibilityChecker.
 */
private val AesCmac.viewList get() = subkey1
private val AesCmac.checker get() = subkey2
private val SearchDependencies.views get() = cardViewList

// The screenshot card follows the shared flag set when the timetable returns with screenshots; the
// download status (its NEW_SEARCH) cancels a running search.
private val SharedViewModel.trainListRefresh get() = wasScreenshot
/**
 * stateHolder is uiState itself, so progress and uiState.stationsLive are one LiveData.
 */
private val SearchFragmentViewModel.stateHolder get() = uiState
private val app.evmerio.SearchStateHolder.progress get() = stationsLive

// The screenshot card's buttons (send a report, close); the VD card's header and its refresh button.
private val FragmentSearchBinding.layoutSearchButtons get() = cardScreenshots
private val app.databinding.ButtonCardBinding.btnPrimary get() = actionButton
private val app.databinding.ButtonCardBinding.btnSecondary get() = closeButton
private val app.databinding.TrainInfoCardBinding.layoutHeader get() = includedHeader
/**
 * btnClose is the header's refreshButton; CardClickListener is attached to it.
 */
private val app.databinding.DownloadStatusBinding.btnClose get() = refreshButton

// The loading panel's buttons (repeat the search, search another train).
private val FragmentSearchBinding.layoutBottomButtons get() = loadingView
private val app.databinding.LoadingBinding.b get() = btnRepeat
private val app.databinding.LoadingBinding.c get() = btnSearchAgainLoad

// The search screen's lists holder (UIDisplayManager.recyclerViews) by what its slots hold.
private val TrainDetailHolder.context get() = variableTrainStatementItem
private val TrainDetailHolder.resultsView get() = cardViewContent
private val TrainDetailHolder.favoritesView get() = cardViewFavTrains

// The search state's offline search time (stationInfo), the label of the "search another train"
// button (infoText) and the search mode; the vehicle documentation card (a TrainInfoCardBinding, as
// ContentBinder takes it) and its train, the TR ident the train cards showed last.
private val app.evmerio.SearchStateHolder.stationInfo get() = sortLive
private val app.evmerio.SearchStateHolder.infoText get() = errorLive
/**
 * searchMode and the favoritesLive value that onTrainChosen compares with Connectivity.OFFLINE are
 * the same LiveData.
 */
private val app.evmerio.SearchStateHolder.searchMode get() = favoritesLive
private val FragmentSearchBinding.cardViewInfoIS get() = cardTrainInfoWithVd
/**
 * lastItemId may be null; onViewCreated passes an empty string to ContentBinder in that case.
 */
private val SearchFragmentViewModel.cardInfoText get() = lastItemId
