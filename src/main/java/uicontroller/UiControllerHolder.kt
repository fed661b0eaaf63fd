package uicontroller

import app.stations.ObligationRedrawCallback
import androidx.lifecycle.Observer
import app.ui.callbacks2.ResultDispatcher
import androidx.lifecycle.viewModelScope
import app.databinding.WarningListBindingBase
import app.home.XmlListController
import app.map4.ActivityType
import app.model.rows.DetailCallbacks
import app.model.rows.RailItem
import app.model.rows.StationItem
import app.move.ManualMoveController
import app.move.RowMoveController
import app.stations.CurrentRowManager
import app.stations.HighlightController
import app.stations.XmlFragmentStateObserver
import app.settings3.LambdaDispatcher
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
import cz.melterel.etd.xmlttp.model.ETDTimetable
import navigation.MoveControllerHolder
import report.ObligationRequests
import report.ReportObligationModule

/**
 * XMLFragment's hold on its timetable list ([controller], an [XmlListController], which the
 * fragment's own callbacks bind), and the joins of each new set of rows to the list view model's move
 * layer: the current-row manager, the TIME/MANUAL/GPS move controllers and the departure highlight
 * timer. Ride steps go to the report obligations, and the loaded timetable's marked crossings are read.
 */
class UiControllerHolder(
    val binding: WarningListBindingBase,
    val xmlViewModel: XmlFragmentViewModel,
    val spoViewModel: SPOXMLViewModel,
    val activityType: ActivityType,
    listSorting: DetailCallbacks,
    val fragment: XMLFragment
) {
    val controller = XmlListController(binding, xmlViewModel, activityType, listSorting).also { it.fragment = fragment }
    val listController get() = controller
    val controllerItecDoc get() = controller
    val adapter get() = controller.boundAdapter

    /** The list's bottom page: room under the last rows (half the list's height) so that they can scroll up. */
    val speedLimitOptionsBinder = BottomPage(binding.rvXmlItems)

    class BottomPage(private val list: androidx.recyclerview.widget.RecyclerView) {
        fun setPage(page: Boolean) {
            list.clipToPadding = false
            list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, if (page) list.height / 2 else 0)
        }
    }

    /** Scrolls the list to the ride's current row, and back to it 15 s after the driver scrolled away. */
    val scrollController get() = controller.scrollHelper

    init {
        xmlViewModel.ui = this
        // The stations with a report obligation that the driver reached in MANUAL mode.
        xmlViewModel.reportObligationModule = ReportObligationModule(xmlViewModel).apply {
            requests = ObligationRequests(fragment.mainViewModel, xmlViewModel)
        }
        val owner = fragment.viewLifecycleOwner
        val rideState = fragment.mainViewModel.rideState
        rideState.timetableLive.observe(owner) { timetable ->
            (timetable as ETDTimetable?)?.tRIdent?.let { xmlViewModel.orchestrator.load(it) }
        }
        // Each ride step: the report obligations in GPS mode, then the move layer.
        rideState.positionLive.observe(owner, ObligationRedrawCallback(0, fragment)::invoke)
        // The list moves in the mode the screen starts in, then in the one picked in the header.
        // (the location state, the highlight timer, which runs in GPS mode only, and the scroll helper)
        val onMode = XmlFragmentStateObserver(fragment, 0)
        fragment.mainViewModel.state.startMode.observe(owner) { onMode(it) }
        rideState.modeLive.observe(owner) { onMode(it) }
        // The row the ride is at: the header, the list's place, the station's brake note (LambdaDispatcher kind 9).
        xmlViewModel.nextStationData.xmlStationData.observe(owner, LambdaDispatcher(9, fragment)::invoke)
        // The menu's "Řazení": the list is drawn again in the order asked for.
        val manager = fragment.mainViewModel.timetableManager
        manager.sortOrderRequest.observe(owner, Observer(ResultDispatcher(10, fragment)))
    }

    /** A row whose highlight changed: the ride's current row is the one the list keeps in view. */
    fun signalChanged(row: RailItem) {
        if (row != xmlViewModel.nextStationData.xmlStationData.value) return
        scrollController.currentRow = row.stateInfo
        scrollController.currentRowItems = row
        scrollController.scrollToCurrentRow()
    }

    /** A new set of rows: the move layer moves over them. */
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
    }
}
