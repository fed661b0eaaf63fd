package app.stations

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.callbacks.CurrentRatioCallback
import app.common.AppHelpers
import app.dialogsection.DialogRatio
import app.dialogsection.LayoutRatioDialog
import app.items.ItemsFlow
import app.model.rows.PositionInList
import app.model.rows.RailItem
import app.model.rows.StationItem
import app.modules.UiControllerHolder
import app.map4.ActivityType
import app.home.XmlListController
import app.home.XmlListState
import app.zst.ZstDialog
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.NotificationResultRepository
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment

/**
 * Kind 1 of XmlFragmentActions (received rows), which nothing constructs. It reads a dialogsManager
 * (alertMode, hasOverlay, isReportObligationEnabled) that no file holds and that nothing sets, so it
 * has no source to be written from; the list is bound meanwhile by XmlFragmentCallback kind 1
 * through app.home.XmlListController and uicontroller.UiControllerHolder.bindRows. Moved here
 * unchanged. Out of the build.
 */
internal class XmlFragmentActionsPending(val kind: Int, val fragment: XMLFragment) {
    fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val rows = value as List<RailItem>?

                val mainViewModel = fragment.mainViewModel
                // requireTimetableFile is only reached when timetableFile is non-null. With no
                // file the midnight flag is false. It is stored before the rows are handled so
                // that an overlay controller built below reads the current value.
                val isMidnight =
                    if (mainViewModel.timetableFile != null) mainViewModel.requireTimetableFile().isMidnight() else false
                fragment.xmlViewModel.settings.isMidnight = isMidnight

                val pictograms = fragment.mainViewModel.timetableManager.timetable?.getPictograms()
                // With no adapter yet, pictograms and crossings are not pushed. This happens
                // whether or not rows arrived.
                val adapter = fragment.adapter
                if (adapter != null) {
                    adapter.pictograms = pictograms
                    adapter.crossings = fragment.mainViewModel.crossingManager.crossings
                }

                // A null row list only refreshes the midnight flag and the adapter data. The
                // loading indicator is not hidden.
                if (rows != null) {

                    // A null alert mode counts as off.
                    val isAlert = fragment.mainViewModel.dialogsManager.alertMode ?: false

                    val overlayOwner = fragment.xmlViewModel
                    // The overlay controller is created once, and only while the dialogs manager
                    // reports an overlay. It copies mode and isMidnight at creation. Later
                    // deliveries keep the same instance and only update its alertMode.
                    if (fragment.mainViewModel.dialogsManager.hasOverlay && overlayOwner.overlayController == null) {
                        val overlaySettings = overlayOwner.settings
                        overlayOwner.overlayController =
                            OverlayController(overlayOwner, overlaySettings.mode, overlaySettings.isMidnight)
                    }

                    fragment.xmlViewModel.settings.alertMode = isAlert

                    fragment.xmlViewModel.settings.reportObligationEnabled =
                        fragment.mainViewModel.dialogsManager.isReportObligationEnabled()
                    fragment.hideLoading()

                    val viewModel = fragment.xmlViewModel
                    // Unlike the midnight check above, this call is not guarded, so handling rows
                    // requires a timetable file to be set.
                    val fileName = fragment.mainViewModel.requireTimetableFile().getFileName()
                    val activityType = fragment.mainViewModel.activityType
                    // With no selected row, an empty id is passed on.
                    val selectedRowId =
                        (fragment.xmlViewModel.rowSelection.selectedRow.value as RailItem?)?.id ?: ""
                    val testMode = fragment.mainViewModel.testMode
                    // A missing user id becomes 0.
                    val userId = fragment.mainViewModel.userId ?: 0L
                    fragment.mainViewModel

                    val settings = viewModel.settings
                    settings.alertMode = isAlert
                    viewModel.overlayController?.alertMode = isAlert

                    // Only StationItem rows are kept. Other RailItem kinds are dropped from the
                    // station-based views.
                    val stationItems = ArrayList(rows.filterIsInstance<StationItem>())
                    val redrawQueue = viewModel.redrawQueue
                    val database = viewModel.database

                    // Modes other than INTEGRATED and NORMAL_XML work on stations only. Those two
                    // modes keep every row.
                    if (activityType != ActivityType.INTEGRATED && activityType != ActivityType.NORMAL_XML) {
                        // initFromGps is true only when no holder existed before. The holder and
                        // the items flow are replaced on every delivery.
                        val initFromGps = viewModel.itemsHolder == null
                        viewModel.itemsHolder = StationItemsHolder(
                            stationItems, redrawQueue, viewModel.rowSelection, initFromGps, selectedRowId
                        )

                        viewModel.itemsFlow = ItemsFlow(
                            stationItems,
                            viewModel,
                            activityType,
                            viewModel.stationWarningController,
                            testMode,
                            viewModel.viewModelScope,
                            viewModel.rowXmlColumnsSetting
                        )

                        // The report obligation module is built once, and only while the setting
                        // is enabled. It keeps the station list from the delivery that created it.
                        if (viewModel.reportObligationModule == null && settings.reportObligationEnabled) {
                            val repository = NotificationResultRepository(database.getNotificationResultDao())
                            viewModel.reportObligationModule = UiControllerHolder(
                                viewModel.repository,
                                fileName,
                                stationItems,
                                repository,
                                database.getUserDao(),
                                viewModel,
                                testMode,
                                userId,
                                viewModel.notificationSender,
                                viewModel.settings
                            )
                        }
                    } else {
                        // Same as the station branch, but the holder and flow get the full row
                        // list.
                        val initFromGps = viewModel.itemsHolder == null
                        viewModel.itemsHolder = StationItemsHolder(
                            rows, redrawQueue, viewModel.rowSelection, initFromGps, selectedRowId
                        )

                        viewModel.itemsFlow = ItemsFlow(
                            rows,
                            viewModel,
                            activityType,
                            viewModel.stationWarningController,
                            testMode,
                            viewModel.viewModelScope,
                            viewModel.rowXmlColumnsSetting
                        )

                        // Even in this branch the module receives only the StationItem rows.
                        if (viewModel.reportObligationModule == null && settings.reportObligationEnabled) {
                            val repository = NotificationResultRepository(database.getNotificationResultDao())
                            viewModel.reportObligationModule = UiControllerHolder(
                                viewModel.repository,
                                fileName,
                                stationItems,
                                repository,
                                database.getUserDao(),
                                viewModel,
                                testMode,
                                userId,
                                viewModel.notificationSender,
                                viewModel.settings
                            )
                        }
                    }

                    // Station rows are renumbered on every delivery. For 4 stations, index runs
                    // 0,1,2,3 and reverseIndex runs 3,2,1,0. position matches index. postValue
                    // allows this to run off the main thread. Both view models receive the same
                    // list.
                    if (fragment.mainViewModel.activityType != ActivityType.INTEGRATED && fragment.mainViewModel.activityType != ActivityType.NORMAL_XML) {
                        AppHelpers.trace("rows received")
                        val items = ArrayList(rows.filterIsInstance<StationItem>())
                        val size = items.size
                        var index = 0
                        for (item in items) {
                            item.position = index
                            val listPosition = item.listPosition
                            listPosition.index = index
                            listPosition.reverseIndex = size - index - 1
                            index++
                        }
                        fragment.mainViewModel.timetableManager.stationRows.postValue(items)
                        fragment.xmlViewModel.rows.postValue(items)
                    } else {
                        val sortOrder = fragment.xmlViewModel.settings.sortOrder
                        // A null SPO flag counts as false.
                        val isSPO = fragment.mainViewModel.timetableManager.isSpo.value as Boolean? ?: false

                        // The full rows are bound directly to the list controller. The cast throws
                        // if that controller is not an XmlListController.
                        val state = XmlListState(rows, sortOrder, isAlert, isSPO)
                        val uiController = fragment.uiController
                        (uiController.controller as XmlListController)
                            .bindItems(state, fragment.xmlViewModel.settings.sortOrder, fragment.spoViewModel.value)
                    }
                }
            }
        }
    }
}
