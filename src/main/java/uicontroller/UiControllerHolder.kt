package uicontroller

import app.stations.ObligationRedrawCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.WarningListBindingBase
import app.map4.ActivityType
import app.model.rows.DetailCallbacks
import app.model.rows.RailItem
import app.model.rows.StationItem
import app.move.ManualMoveController
import app.move.RowMoveController
import app.stations.CurrentRowManager
import app.stations.DelayMode
import app.stations.HighlightController
import app.stations.ScrollController
import app.stations.StickyHeaderDecoration
import app.stations.XmlItemsAdapter
import app.stations.XmlFragmentStateObserver
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
import cz.melterel.etd.xmlttp.model.ETDTimetable
import gps.GpsStatus
import kotlinx.coroutines.launch
import navigation.MoveControllerHolder
import report.ObligationRequests
import report.ReportObligationModule

/**
 * The timetable list of XMLFragment: draws the rows the screen built (MainXMLTTPViewModel's
 * rideState.rows) in rv_xml_items through XmlItemsAdapter, and joins each new set of rows to the list
 * view model's move layer: the current-row manager, the TIME/MANUAL/GPS move controllers and the
 * departure highlight timer. Ride steps go to the GPS controller, redrawn rows to the adapter, and the
 * loaded timetable's marked crossings are read for the list.
 */
class UiControllerHolder(
    val binding: WarningListBindingBase,
    val xmlViewModel: XmlFragmentViewModel,
    val spoViewModel: SPOXMLViewModel,
    val activityType: ActivityType,
    var listSorting: DetailCallbacks,
    val fragment: XMLFragment
) {
    /** The adapter over the rows on show; null until the screen's rows are built. */
    var adapter: XmlItemsAdapter? = null

    /** Scrolls the list to the ride's current row, and back to it 15 s after the driver scrolled away. */
    val scrollController = ScrollController(binding.rvXmlItems, listSorting)

    init {
        binding.rvXmlItems.layoutManager = LinearLayoutManager(binding.root.context)
        // The stations with a report obligation that the driver reached in MANUAL mode (J39).
        xmlViewModel.reportObligationModule = ReportObligationModule(xmlViewModel).apply {
            requests = ObligationRequests(fragment.mainViewModel, xmlViewModel)
        }
        val owner = fragment.viewLifecycleOwner
        val rideState = fragment.mainViewModel.rideState
        rideState.rows.observe(owner) { rows ->
            if (rows != null) bindRows((rows as List<*>).filterIsInstance<RailItem>())
        }
        rideState.timetableLive.observe(owner) { timetable ->
            (timetable as ETDTimetable?)?.tRIdent?.let { xmlViewModel.orchestrator.load(it) }
        }
        // Each ride step: the report obligations in GPS mode (J39), then the move layer.
        rideState.positionLive.observe(owner, ObligationRedrawCallback(0, fragment)::invoke)
        // The list moves in the mode the screen starts in, then in the one picked in the header.
        // (the location state, the highlight timer, which runs in GPS mode only, and the scroll helper)
        val onMode = XmlFragmentStateObserver(fragment, 0)
        fragment.mainViewModel.state.startMode.observe(owner) { onMode(it) }
        rideState.modeLive.observe(owner) { onMode(it) }
        // The row the ride is at, for the header; the list keeps it in view.
        binding.rvXmlItems.addOnScrollListener(scrollController.scrollListener)
        xmlViewModel.nextStationData.xmlStationData.observe(owner) { row ->
            rideState.currentItem.value = row
            if (row != null) {
                scrollController.currentRow = row.stateInfo
                scrollController.currentRowItems = row
                scrollController.scrollToCurrentRow()
            }
        }
        rideState.gpsStatusLive.observe(owner) { status -> scrollController.autoScrollState = status as GpsStatus? }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                xmlViewModel.rowRedrawer.rows.collect { row -> adapter?.redrawRow(row) }
            }
        }
        // The menu's "Řazení" (J48): the list is drawn again in the order asked for.
        val manager = fragment.mainViewModel.timetableManager
        manager.sortOrderRequest.observe(owner) { order ->
            if (order == null || order == listSorting) return@observe
            listSorting = order
            scrollController.listSorting = order
            manager.sortOrder.value = order
            if (adapter != null) bindAdapter(rows)
        }
    }

    /** The rows on show. */
    var rows: List<RailItem> = emptyList()

    /** The list draws [rows] in the order of [listSorting]. */
    fun bindAdapter(rows: List<RailItem>) {
        this.rows = rows
        val isD3 = fragment.mainViewModel.displayState.activeFlag == true
        val adapter = XmlItemsAdapter(rows, spoViewModel, xmlViewModel, spoViewModel, isD3, listSorting, activityType, true)
        this.adapter = adapter
        binding.rvXmlItems.adapter = adapter
        // The column header stays over the list once its first rows are scrolled away (J33).
        while (binding.rvXmlItems.itemDecorationCount > 0) binding.rvXmlItems.removeItemDecorationAt(0)
        binding.rvXmlItems.addItemDecoration(StickyHeaderDecoration(adapter))
    }

    /** A new set of rows: the list shows them and the move layer moves over them. */
    fun bindRows(rows: List<RailItem>) {
        val viewModel = xmlViewModel
        val stations = rows.filterIsInstance<StationItem>()
        viewModel.currentRowManager = CurrentRowManager(rows, viewModel.rowRedrawer, viewModel.nextStationData, false, "")
        viewModel.moveTimeController.rows = stations
        viewModel.moveHolder = MoveControllerHolder(
            viewModel.moveTimeController,
            ManualMoveController(viewModel),
            RowMoveController(stations, viewModel, viewModel.viewModelScope)
        )
        val mode = viewModel.locationState.callback
        viewModel.highlightController?.timer?.let { it.origin?.cancel(null); it.origin = null }
        viewModel.highlightController = HighlightController(viewModel, mode, fragment.mainViewModel.railwayModel.isMidnight)
        bindAdapter(rows)
        fragment.hideLoading()
    }
}
