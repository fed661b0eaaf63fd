package app.ui.callbacks2

import app.databinding.DetailScreenBaseBinding as FragmentSearchBinding
import app.ui.callbacks.MultiActionFunction
import app.callbacks.MultiActionCallback2
import app.callbacks.ActionDispatcher
import helpers.SearchBindingHelper
import app.di.AccessibilityChecker
import adapters.ItemClickListener
import adapters.CardClickListener
import adapters.ButtonClickListener
import adapters.AdapterClickListener
import adapters.HistoryAdapter
import common.SearchLock

/**
 * The lines of SearchFragment (its fields and onViewCreated) that wait on classes that exist
 * nowhere yet or whose screens are still out of the build: the view-visibility group of the search
 * screen (SearchDependencies, AccessibilityChecker), the history list (HistoryAdapter, ListObserver),
 * the search lock, the IS card controller (ZobTableLandBinding), the binding helper
 * (SearchBindingHelper), the observers and buttons whose listener classes (ViewStateCallback,
 * TrainIdentCallback, MultiActionCallback2, ActionDispatcher, ItemClickListener, CardClickListener,
 * BindingClickListener, SecondaryClickListener) exist nowhere or name other screens in the kind the
 * fragment uses, and the binding names (setFragment, layoutBottomButtons, cardViewInfoIS,
 * btnToggle, btnAction) the fragment_search binding lacks. Moved out unchanged; each goes back into
 * SearchFragment as its classes come in. Out of the build.
 */
internal class SearchFragmentPending(val fragment: SearchFragment) {
    lateinit var adapterHistory: HistoryAdapter
    lateinit var bindingHelper: SearchBindingHelper
    lateinit var cardViewInfoController: ZobTableLandBinding
    private val lock = SearchLock(3)

    fun onViewCreated(binding: FragmentSearchBinding, searchBinding: FragmentSearchBinding, searchState: app.evmerio.SearchStateHolder, sharedViewModel: cz.melterel.etd.main.viewmodel.SharedViewModel, searchViewModel: cz.melterel.etd.main.fragments.search.SearchFragmentViewModel, adapter: app.pa.ui.TrainFoundAdapter, uiManager: UIDisplayManager) = with(fragment) {
        // show or hide the managed views depending on the checker
        val visibilityGroup = uiManager.visibilityGroup
        for (item in (visibilityGroup.viewList as SearchDependencies).views) {
            if ((visibilityGroup.checker as AccessibilityChecker).isEnabled()) {
                AppUtils.show(item)
                continue
            }
            AppUtils.hide(item)
        }
        binding.setFragment(this)
        sharedViewModel.trainListRefresh.observe(viewLifecycleOwner, ObserverAdapter(ViewStateCallback(this, 0)))
        searchViewModel.stateHolder.progress.observe(viewLifecycleOwner, ObserverAdapter(ViewStateCallback(this, 1)))
        sharedViewModel.userMessage.observe(viewLifecycleOwner, ObserverAdapter(CallbackAdapter(0, this)))
        searchState.stationInfo.observe(viewLifecycleOwner, ObserverAdapter(MultiActionCallback2(1, this)))
        searchState.infoText.observe(viewLifecycleOwner, ObserverAdapter(TrainIdentCallback(0, this)))
        searchState.searchMode.observe(viewLifecycleOwner, ObserverAdapter(MultiActionFunction(this, 3, searchState)))
        searchState.searchHistory.observe(viewLifecycleOwner, ListObserver(this))
        val searchButtons = searchBinding.layoutSearchButtons
        val bottomButtons = searchBinding.layoutBottomButtons
        (bottomButtons.b as Button).setOnClickListener(ItemClickListener(1, this))
        searchBinding.cardViewInfoIS.layoutHeader.btnClose.setOnClickListener(CardClickListener(1, this))
        searchBinding.btnToggle.setOnClickListener(BindingClickListener(searchBinding, 0, this))
        searchBinding.btnAction.setOnClickListener(DialogClickListener(0, this))
        (bottomButtons.c as Button).setOnClickListener(SecondaryClickListener(0, this))
        // The helper is bound only after the adapter and uiManager exist, because it receives
        // both.
        val binHlp = SearchBindingHelper()

        binHlp.bind(binding, adapter, searchViewModel, uiManager)

        bindingHelper = binHlp
        // Falls back to an empty string when the view model holds no card text yet.
        cardViewInfoController = ZobTableLandBinding(
            binding.cardViewInfoIS,
            this,
            searchViewModel.cardInfoText ?: ""
        )
    }
}
