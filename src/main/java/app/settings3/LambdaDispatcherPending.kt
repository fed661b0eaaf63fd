package app.settings3

import app.search.SearchTabFragment
import adminsearch.setBoldPrefix
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.a_2
import android.view.View
import androidx.appcompat.widget.g1_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.lifecycle.MutableLiveData as K_2
import com.google.android.play.core.appupdate.b_2
import cz.melterel.etd.common.Company
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchInput
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.main.fragments.adminfragment.entity.ZobAcquaintanceData
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.model.network.response2.BrakeItemExtractedData
import cz.melterel.etd.norravex.NorraVexActivity
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragment
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment

import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.model.ETDTimetable
import dateformat.formatDate
import app.nightmode.ui.HeaderDataZobInfo
import app.nightmode.ui.SpeedData
import kotlinx.coroutines.flow.MutableStateFlow as o0_2
import app.map2.MapFragment
import app.vv.ui.VvDetailItem
import app.vv.ui.VvVehicleInfo
import app.imagepicker.PhotoPreviewRow
import app.stations.DelayMode

import spo.transfer.SpoAcqSender
import app.home.XmlListController
import app.cinema.TrainNoteItem
import app.model.rows.PositionInList
import app.model.rows.RailItem
import app.model.rows.StationItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The kinds of LambdaDispatcher whose screens or members are not in the build yet (kind 5 the
 * settings screen's preference state nothing describes, 2 XmlTTPActivity's railway panel, 3 HeaderFragment, 4 HeaderTopLineFragment,
 * 9 XMLFragment, 10
 * NorraVexActivity, 11 SpoAcqSender (a compiled repeat of SpoAcqSender's own completion handler), else the bug report's photo list), moved
 * out of it unchanged. Out of the build; each kind goes back into LambdaDispatcher's when with its
 * screen.
 */
internal fun lambdaDispatcherPending(kind: Int, target: Any?, p1: Any?): Any {
        return when (kind) {
            2 -> {
                val fragmentX = p1 as Boolean?
                val this_ = target as XmlTTPActivity
                // A null flag leaves the railway panel unchanged; a null panel is skipped.
                if (fragmentX != null) {
                    this_.railwayPanel?.showRailwayFragment(fragmentX)
                }
                Unit
            }
            3 -> {
                val activeTimetable = p1 as ETDTimetable?
                val this_ = target as HeaderFragment
                if (activeTimetable != null) {
                    this_.headerViewModel.timetableInfo.value = a_2.E(activeTimetable)
                }
                Unit
            }
            4 -> {
                val it = p1 as BrakeItemExtractedData?
                val this_ = target as HeaderTopLineFragment
                if (it != null) {
                    // For example, length 420 and brake 85 give "420m" and "85%".
                    with(this_.topLineViewModel) { zobInfo.value = HeaderDataZobInfo("${it.length}m", "${it.brake}%") }
                }
                Unit
            }
            5 -> {
                val value = p1 as Boolean
                val this_ = target as SettingsFragmentViewModel
                with(this_.settings) {
                    // The value is stored and then reloaded, so the state holds what the
                    // preference returns, not the raw argument.
                    preference.storeValue(value)
                    this_.preferenceState.postValue(preference.loadValue())
                }
                Unit
            }
            9 -> {
                val it = p1 as RailItem
                val this_ = target as XMLFragment
                this_.logEvent("XML fragment obtain current item on km: ${it.kmPosition} - ${it.name} ")

                val listController = this_.uiController.listController as XmlListController
                listController.selectedRow = it
                if (listController.xmlItemsAdapter != null) {
                    val scrollHelper = listController.scrollHelper
                    scrollHelper.currentRow = it
                    val rows = listController.requireAdapter().items
                    // indexOf gives -1 when the row is not in the list. With 10 rows and the item
                    // at index 3 the position is (3, 6), meaning rows before and rows after; a
                    // missing row gives (-1, 10).
                    val indexOf = rows.indexOf(it)
                    scrollHelper.position = PositionInList(indexOf, rows.size - 1 - indexOf)
                    // This runs one second later on the main thread, after the selected row and
                    // scroll position above are set.
                    Handler(Looper.getMainLooper()).postDelayed(g1_2(4, listController), 1_000L)
                }

                var isLastStation = false
                val currentListController = this_.uiController.listController as XmlListController
                if (currentListController.xmlItemsAdapter != null) {
                    val rows = currentListController.requireAdapter().items
                    // The last row is matched by index, not identity. An empty list or a missing
                    // adapter leaves isLastStation false, and the cast throws if the last row is
                    // not a RailItem.
                    if (rows.isNotEmpty() && (rows.last() as RailItem).index == it.index) {
                        isLastStation = true
                    }
                }
                // The flag is set before updateBottomMargins so the margins use the new value.
                this_.isEndOfList = isLastStation
                this_.updateBottomMargins()

                // Show the brake percent note of the current station
                val activeTimetable = this_.mainViewModel.rideState.activeTimetable
                if (activeTimetable != null && it is StationItem) {
                    val noteAdapter = this_.xmlItemsAdapterNote
                    if (noteAdapter != null) {
                        val list = ArrayList<TrainNoteItem>()
                        // Old notes are cleared and the adapter notified first, so a previous
                        // station's note disappears even when no matching row or text is found
                        // below.
                        noteAdapter.notes.clear()
                        noteAdapter.notifyDataSetChanged()
                        val columns = it.columns
                        val brakePercentId = columns.brakeData.brakePercentId
                        // The brake percent row is matched by id, and the first match wins.
                        val row = activeTimetable.sharedAttributes?.brakePercentsRow?.brakePercentRowList
                            ?.firstOrNull { percentRow -> percentRow.id == brakePercentId }
                        if (row != null) {
                            val note8 = row.note8
                            if (note8 != null) {
                                val note1Id = row.note8?.note1Id
                                if (note1Id != null) {
                                    val text = a_2.w(activeTimetable, note1Id)?.text
                                    if (text != null) {
                                        val pictId = note8.pictId
                                        // A missing pictId is passed as "".
                                        list.add(TrainNoteItem(note8, text, columns.station.nameText, pictId ?: ""))
                                        noteAdapter.notes = list
                                        noteAdapter.notifyDataSetChanged()
                                        noteAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    }
                }

                val highlightController = this_.xmlViewModel.highlightController
                if (highlightController != null) {
                    // A non-station item clears stationClosestRow.
                    highlightController.stationClosestRow = if (it is StationItem) it else null
                }

                val mainViewModel = this_.mainViewModel
                val rideState = mainViewModel.rideState
                // The current item is always published. Speed and the manual current station
                // change only in MANUAL mode.
                rideState.currentItem.value = it
                if (rideState.delayMode.value == DelayMode.MANUAL) {
                    val speedController = mainViewModel.speedController
                    val speedometer = it.speedometer
                    // An empty speedometer name resets the speed to two empty strings instead of
                    // calling updateSpeed.
                    if (speedometer.name.isNotEmpty()) {
                        speedController.updateSpeed(speedometer)
                    } else {
                        (speedController.speedData as K_2<SpeedData>).value = SpeedData("", "")
                    }
                    mainViewModel.setManualCurrentStation(it)
                }
                Unit
            }
            10 -> {
                val it = p1 as String
                val this_ = target as NorraVexActivity
                val rows = this_.norraVexViewModel.vehicleStore.rows as o0_2<*>
                // The new row's number is the current row count plus 3, so 4 rows give 7.
                val newPadding = VvDetailItem(
                    VvVehicleInfo((rows.value as List<*>).size + 3, it, "", "", "", false),
                    "", "", "", "", "", "", null
                )
                // A new list is built with plus and set as the value, instead of changing the
                // current list.
                (rows as o0_2<Any?>).value = (rows.value as Collection<Any?>) + newPadding
                // The input is cleared only after the row has been added.
                this_.norraVexActivityViewModel.inputText.value = ""
                Unit
            }
            11 -> {
                // Sending failed
                val e = p1 as Throwable
                val this_ = target as SpoAcqSender
                // Resetting the flag lets a later send start.
                this_.sending = false
                Unit
            }
            else -> {
                // Any kind not listed, including negative values, treats target as the photo list
                // and adds one lazy item per element.
                val list = target as List<*>
                val it = p1 as LazyListScope
                it.items(list) { item ->
                    PhotoPreviewRow(item)
                }
                Unit
            }
        }
}
