/*
 * Routes a single-argument callback to one of many screen-specific handlers chosen by the integer
 * kind. It casts the captured target to the receiver that kind expects and the argument to the
 * value type it carries. Most branches push the argument into a fragment's, activity's or view
 * model's observable state and return Unit. Kind 1 instead renders a map entry as text, and the
 * else branch emits lazy-list items for a captured list. Kind 13 hands off to showBrakeResult,
 * which turns a network result into empty-state text and, on success, maps a brake report into the
 * UI data bound on the ZobActivity.
 */
package app.settings3

import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.common.Company
import cz.melterel.etd.main.fragments.adminfragment.entity.ZobAcquaintanceData
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchInput
import cz.melterel.etd.evmerio.R
import app.spo.ui2.SpoUiUtils
import app.extensions.isTablet
import app.search.BaseSearchFragment
import app.search.SearchTabFragment
import android.content.Context
import android.location.Location
import app.map2.MapFragment
import android.view.View
import androidx.compose.runtime.MutableState
import app.stations.DelayMode
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.response2.BrakeItem
import cz.melterel.etd.model.network.response2.getSeperateNumber
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2
import cz.melterel.etd.zob.ui.ZobActivity
import profession.getUZBName
import ride.RideData
import zob.data.BrakeActive
import zob.data.BrakePercent
import zob.data.NumberOfBrakeActive
import zob.data.TextValue
import zob.data.ZobActivityUIData
import zob.data.ZobNote
import zob.data.ZobZBData
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.model.network.response2.BrakeItemExtractedData
import cz.melterel.etd.model.network.response2.getHeaderData
import cz.melterel.etd.norravex.NorraVexActivity
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragment
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.model.ETDTimetable
import app.nightmode.ui.HeaderDataZobInfo
import app.nightmode.ui.SpeedData
import app.vv.ui.VvDetailItem
import app.vv.ui.VvVehicleInfo
import app.imagepicker.PhotoPreviewRow
import app.email.ScreenshotData
import app.route.findNote
import spo.transfer.SpoAcqSender
import app.home.XmlListController
import app.cinema.TrainNoteItem
import app.model.rows.PositionInList
import app.model.rows.RailItem
import app.model.rows.StationItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Single-argument listener shared by several screens; [kind] selects the behaviour
 * and [target] is the captured receiver or value.
 */
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Function1<Any?, Any?> {

    /**
     * Each branch first casts p1 and target to the types its kind needs, so a kind paired with the
     * wrong target or argument throws ClassCastException before any side effect. The when covers 0
     * through 14, in no particular order. Every other value, including negative ones, falls to the
     * else branch, which treats target as a list and p1 as a LazyListScope. Every branch returns
     * Unit except kind 1, which returns the formatted entry string.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val it = p1 as String
                val this_ = target as SettingsFragment
                // The delete's result message. An empty string does nothing; the message is shown
                // before it is cleared.
                if (it.isNotEmpty()) {
                    this_.showDeleteConfirmation(it)
                    // The message is cleared only after it has been shown. Clearing it leaves an
                    // empty value, which the guard above treats as nothing to show.
                    this_.viewModel.storageCleaner.statusMessage.value = ""
                }
                Unit
            }
            1 -> {
                // Formats one entry as key=value, so key 3 with value "a" gives "3=a". A key or
                // value that is the map itself prints as "(this Map)", so a map that contains
                // itself never recurses into its own string form. Null keys or values print as
                // "null".
                val entry = p1 as Map.Entry<*, *>
                val map = target as AbstractMap<*, *>
                val key = entry.key
                val value = entry.value
                (if (key === map) "(this Map)" else key.toString()) + "=" +
                        (if (value !== map) value.toString() else "(this Map)")
            }
            2 -> {
                // The flag is nullable, and null skips the call. When railwayPanel is null the
                // safe call does nothing either.
                val fragmentX = p1 as Boolean?
                val this_ = target as XmlTTPActivity
                if (fragmentX != null) {
                    this_.railwayPanel?.showRailwayFragment(fragmentX)
                }
                Unit
            }
            3 -> {
                val activeTimetable = p1 as ETDTimetable?
                val this_ = target as HeaderFragment
                // Only a non-null active timetable replaces the header state. That state is the
                // header data derived from the timetable, not the timetable itself, and a null
                // leaves the previous value in place.
                if (activeTimetable != null) {
                    this_.headerViewModel.loadingState.value = activeTimetable.getHeaderData()
                }
                Unit
            }
            4 -> {
                val it = p1 as BrakeItemExtractedData?
                val this_ = target as HeaderTopLineFragment
                if (it != null) {
                    // Both values are formatted with their unit suffix before being stored. For
                    // example, length 450 and brake 85 give "450m" and "85%". A null extraction
                    // leaves the previous zob info unchanged.
                    with(this_.headerViewModel) { zobInfo.value = HeaderDataZobInfo("${it.length}m", "${it.brake}%") }
                }
                Unit
            }
            5 -> {
                val value = p1 as Boolean
                val this_ = target as SettingsFragmentViewModel
                with(this_.settings) {
                    // The value is stored first and then read back. handlerState therefore
                    // receives what the preference returns after the write, not the raw argument.
                    // postValue hands the value to the main thread later, so this can be called
                    // from any thread.
                    preference.storeValue(value)
                    this_.handlerState.postValue(preference.loadValue())
                }
                Unit
            }
            6 -> {
                val location1 = p1 as Location
                val this_ = target as MapFragment
                // Moves the map controller to the new fix. Every location that arrives is
                // forwarded without filtering.
                this_.mapControllerUI.setLocation(location1, 0.0)
                Unit
            }
            8 -> {
                val it = p1 as RideData?
                val this_ = target as JalvoTroFragmentV2
                // Ride data is applied only while the location source is GPS. In any other delay
                // mode incoming ride data is ignored, and neither the view model nor the side
                // panel changes.
                if (it != null && this_.jalvoTroViewModel.locationSource == DelayMode.GPS) {
                    this_.jalvoTroViewModel.setRideData(it)
                    this_.trainSidePanelController?.showSpeed(it)
                }
                Unit
            }
            9 -> {
                // Handles a new current rail item for the XML fragment. It updates list selection
                // and scrolling, the end-of-list margin, the brake percent note, station
                // highlighting and, in manual mode, speed and current station. These steps run in
                // this order on every call.
                val it = p1 as RailItem
                val this_ = target as XMLFragment
                this_.logEvent("XML fragment obtain current item on km: ${it.kmPosition} - ${it.getTitle()} ")

                // selectedRow is set even when no adapter is bound yet. Scrolling state is only
                // touched once an adapter exists.
                val listController = this_.uiController.listController as XmlListController
                listController.selectedRow = it
                if (listController.boundAdapter != null) {
                    val scrollHelper = listController.scrollHelper
                    scrollHelper.currentRowItems = it
                    // The `!!` requires the updated row list to be non-null whenever an adapter is
                    // bound. Otherwise this throws NullPointerException.
                    val rows = listController.updatedListItecDoc!!
                    // indexOf returns -1 when the item is not in the list. The second value counts
                    // rows after the item. For example, 10 rows with the item at 3 give
                    // PositionInList(3, 6), and a missing item gives (-1, 10).
                    val indexOf = rows.indexOf(it)
                    scrollHelper.currentRow = PositionInList(indexOf, rows.size - 1 - indexOf)
                    // The scroll runs one second later on the main looper. It reads scrollHelper
                    // at that moment, so a newer item chosen in between is the one scrolled to.
                    Handler(Looper.getMainLooper()).postDelayed({ listController.scrollHelper.scrollToCurrentRow() }, 1_000L)
                }

                var isLastStation = false
                val currentListController = this_.uiController.listController as XmlListController
                if (currentListController.boundAdapter != null) {
                    val rows = currentListController.updatedListItecDoc!!
                    // The item counts as the last station when its index equals the index of the
                    // list's final row. An empty list or an unbound adapter leaves the flag false.
                    if (rows.isNotEmpty() && (rows.last() as RailItem).index == it.index) {
                        isLastStation = true
                    }
                }
                this_.isEndOfList = isLastStation
                // isEndOfList must be set before updateBottomMargins runs, because the margins are
                // recomputed from it.
                this_.updateBottomMargins()

                // Show the brake percent note of the current station
                val activeTimetable = this_.mainViewModel.rideState.activeTimetable
                // The note is rebuilt only for a StationItem while a timetable is active. For
                // other items the note adapter keeps its current contents.
                if (activeTimetable != null && it is StationItem) {
                    val noteAdapter = this_.mAdapterNote8
                    if (noteAdapter != null) {
                        val list = ArrayList<TrainNoteItem>()
                        // The adapter is emptied and refreshed before the lookup. A station
                        // without a matching brake percent row, note or note text therefore ends
                        // up with an empty note list.
                        noteAdapter.items.clear()
                        noteAdapter.notifyDataSetChanged()
                        val columns = it.columns
                        val brakePercentId = it.stationDetails.brakePercentId
                        // Picks the first brake percent row whose id equals the station's
                        // brakePercentId. Any missing level in sharedAttributes yields null and
                        // stops the lookup.
                        val row = activeTimetable.sharedAttributes?.brakePercentsRow?.brakePercentRowList
                            ?.firstOrNull { percentRow -> percentRow.id == brakePercentId }
                        if (row != null) {
                            val note8 = row.note8
                            if (note8 != null) {
                                val note1Id = row.note8?.note1Id
                                if (note1Id != null) {
                                    // The note8's note1Id is resolved to its text through findNote
                                    // on the active timetable. An item is added only when that
                                    // text exists.
                                    val text = findNote(activeTimetable, note1Id)?.text
                                    if (text != null) {
                                        val pictId = note8.pictId
                                        // A missing picture id is passed as an empty string. The
                                        // list is assigned as the adapter's items only after the
                                        // single item has been added.
                                        list.add(TrainNoteItem(note8, text, columns.columnName.nameText, pictId ?: ""))
                                        noteAdapter.items = list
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
                    // Only station items become the closest station. Any other rail item clears it
                    // to null.
                    highlightController.closestStation = if (it is StationItem) it else null
                }

                val mainViewModel = this_.mainViewModel
                val rideState = mainViewModel.rideState
                // currentItem is updated on every call. Speed and the manual current station are
                // only changed when delay mode is MANUAL.
                rideState.currentItem.value = it
                if (rideState.delayMode.value == DelayMode.MANUAL) {
                    val speedController = mainViewModel.reportObligationController
                    val speedometer = it.speedometer
                    // A speedometer with a null or empty name resets the speed LiveData to
                    // SpeedData("", ""). A named one goes through updateSpeed.
                    if (!speedometer.name.isNullOrEmpty()) {
                        speedController.updateSpeed(speedometer)
                    } else {
                        (speedController.speedLiveData as MutableLiveData<SpeedData>).value = SpeedData("", "")
                    }
                    // Runs after the speed update, and only in MANUAL mode.
                    mainViewModel.setManualCurrentStation(it)
                }
                Unit
            }
            10 -> {
                val it = p1 as String
                val this_ = target as NorraVexActivity
                // vehicleRows is treated as a MutableStateFlow holding a list. The new detail item
                // is numbered from the current row count plus 3, so a list with 2 rows gets 5.
                val rows = this_.norraVexViewModel.vehicleRows as MutableStateFlow<*>
                // All other fields of the new item are empty strings, false or null. Only the
                // number and the typed text are filled in.
                val newPadding = VvDetailItem(
                    VvVehicleInfo((rows.value as List<*>).size + 3, it, "", "", "", false),
                    "", "", "", "", "", "", null
                )
                (rows as MutableStateFlow<Any?>).value = (rows.value as Collection<Any?>) + newPadding
                // Clears the search text after the row is appended.
                this_.norraVexActivityViewModel.searchText.value = ""
                Unit
            }
            11 -> {
                // Sending failed
                val e = p1 as Throwable
                val this_ = target as SpoAcqSender
                // On a send failure the sending flag is reset, so the sender no longer reports a
                // send in progress.
                this_.sending = false
                Unit
            }
            13 -> showBrakeResult(p1)
            14 -> {
                val isAtEnd = p1 as Boolean
                val this_ = target as MutableState<Boolean>
                // Copies the end-of-list flag into Compose state, which recomposes readers of that
                // state.
                this_.value = isAtEnd
                Unit
            }
            7 -> {
                val it = p1 as Company
                val this_ = target as SearchFragmentViewModel
                // Forwards the chosen company to the timetable loader. No other state is touched
                // here.
                this_.timetableLoader.selectCompany(it)
                Unit
            }
            12 -> {
                val sr = p1 as SearchResult<*>
                val this_ = target as SearchTabFragment
                // Each result state shows exactly one view group through showOnlyGroup. Empty
                // shows the search-items group, not the result group.
                when (sr) {
                    is SearchResult.Loading -> {
                        this_.showOnlyGroup(this_.binding.groupLoading)
                    }
                    is SearchResult.Empty -> {
                        this_.showOnlyGroup(this_.binding.groupSearchItems)
                    }
                    is SearchResult.Error -> {
                        this_.showOnlyGroup(this_.binding.groupError)
                        // Only the error state writes its message into textSearchStart. The other
                        // states leave that text as it was.
                        this_.binding.textSearchStart.text = sr.msg
                    }
                    is SearchResult.Success<*> -> {
                        this_.showOnlyGroup(this_.binding.groupResult)
                        // The success data is assumed to be ZobAcquaintanceData. The result count
                        // is updated before the train brakes are shown.
                        this_.updateResultCount(sr as SearchResult.Success<ZobAcquaintanceData>)
                        val data = sr.data as ZobAcquaintanceData
                        val lastQuery = this_.viewModel.groupController.lastQuery

                        // The search input summary below is written only when the group
                        // controller's defaults hold a non-null SearchInput.
                        this_.showTrainBrakes(data)
                        (this_.viewModel.groupController.defaults.value as SearchInput?)?.let { input ->
                            if (this_.requireContext().isTablet()) {
                                // In this branch the end-date view is hidden, and the start date and
                                // the end date, when set, are formatted dd.MM.yyyy and joined with "-"
                                // into textSearchUuid.
                                this_.binding.textSearchEnd.visibility = View.GONE
                                val dateContent =
                                    "${SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(input.dateStart)}" +
                                            "${input.dateEnd?.let { "-" + SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(it) } ?: ""}"
                                // On tablets a single prefix is chosen by priority: name if
                                // non-empty, then the log server id, and otherwise the SAP id
                                // prefix.
                                BaseSearchFragment.setBoldPrefix(this_.getString(when {
                                    input.name.isNotEmpty() -> R.string.name_prefif
                                    input.logServerID.isNotEmpty() -> R.string.logserver_uid_prefix
                                    else -> R.string.sap_id_prefix
                                }), input.getSearchText(), this_.binding.textNotFound)
                                // The date range prefix goes with the combined date string built
                                // above, for example "dd.MM.yyyy-dd.MM.yyyy" when an end date is
                                // set.
                                BaseSearchFragment.setBoldPrefix(this_.getString(R.string.date_range_prefix), dateContent, this_.binding.textSearchUuid)
                            } else {
                                // On phones each non-empty id writes its own prefix into the same
                                // textNotFound view, in SAP, log server, name order. All three use
                                // the same getSearchText value.
                                if (input.sapID.isNotEmpty()) {
                                    BaseSearchFragment.setBoldPrefix(this_.getString(R.string.sap_id_prefix), input.getSearchText(), this_.binding.textNotFound)
                                }
                                if (input.logServerID.isNotEmpty()) {
                                    BaseSearchFragment.setBoldPrefix(this_.getString(R.string.logserver_uid_prefix), input.getSearchText(), this_.binding.textNotFound)
                                }
                                if (input.name.isNotEmpty()) {
                                    BaseSearchFragment.setBoldPrefix(this_.getString(R.string.name_prefif), input.getSearchText(), this_.binding.textNotFound)
                                }
                                // The start date is formatted with SpoUiUtils.formatDate into
                                // textSearchUuid. This happens whether or not an end date exists.
                                BaseSearchFragment.setBoldPrefix(this_.getString(R.string.date_start_prefix), SpoUiUtils.formatDate(input.dateStart), this_.binding.textSearchUuid)

                                // textSearchEnd is written only when an end date is set. Otherwise
                                // it keeps whatever it showed before.
                                input.dateEnd?.let {
                                    BaseSearchFragment.setBoldPrefix(this_.getString(R.string.date_end_prefix), SpoUiUtils.formatDate(it), this_.binding.textSearchEnd)
                                }
                            }
                        }
                    }
                }
                Unit
            }
            else -> {
                val list = target as List<*>
                val it = p1 as LazyListScope
                // Emits one lazy item per list element. Each item is drawn by a PhotoPreviewRow
                // built over the whole list and invoked with the item's index.
                it.items(list.size) { item ->
                    with(PhotoPreviewRow(list as List<ScreenshotData>)) { invoke(item) }
                }
                Unit
            }
        }
    }

    /**
     * Turns a network result for the brake report into the ZobActivity's state. Failure shows the
     * empty-state message, Loading and Success clear it, and Success also builds and binds the
     * report data. A null result changes nothing.
     */
    private fun showBrakeResult(p1: Any?): Any {
        val result = p1 as NetworkResult<*>?
        val this_ = target as ZobActivity
        if (result != null) {
            // The empty-state view is reset and hidden before branching. Each state then starts
            // from a blank, hidden message.
            this_.binding.textEmptyState.text = ""
            this_.binding.textEmptyState.visibility = View.GONE
            when (result) {
                is NetworkResult.Failure -> {
                    // Failure is the only branch that makes the empty-state text visible. It also
                    // calls setRootVisible(false).
                    this_.binding.textEmptyState.text = " Chyba p\u0159i stahov\u00e1n\u00ed dat. "
                    this_.binding.textEmptyState.visibility = View.VISIBLE
                    this_.setRootVisible(false)
                }
                is NetworkResult.Loading -> {
                    this_.binding.textEmptyState.text = ""
                    // Loading calls setRootVisible(true). Failure and Success both call it with
                    // false.
                    this_.setRootVisible(true)
                }
                is NetworkResult.Success -> {
                    this_.binding.textEmptyState.text = ""
                    this_.setRootVisible(false)
                    val data = result.data as BrakeItem
                    val context: Context? = this_.applicationContext

                    // When the content or its report data is missing, both counts default to "0".
                    // Otherwise they are the D and K vehicle counts as text.
                    val numOfBraking = data.content?.breakingReportData?.let {
                        NumberOfBrakeActive(
                            TextValue("${it.iVehiclesCountD}"),
                            TextValue("${it.iVehiclesCountK}"),
                        )
                    }
                        ?: NumberOfBrakeActive(
                            TextValue("0"),
                            TextValue("0"),
                        )

                    // zobData is null when content or its report data is null, and then nothing is
                    // bound. Inside run the report's fields are read unqualified. The default list
                    // is a fixed lookup of note ids to texts, and when an id repeats, firstOrNull
                    // picks its first entry.
                    val zobData = data.content?.breakingReportData?.run {

                        // Default zob list for mapping
                        val defaultZobList = arrayOf(
                            ZobNote("01", "Seps\u00e1n\u00ed ZOB na z\u00e1klad\u011b p\u0159edchoz\u00ed ZOB \u010d\u00edslo ............", "Nepovinn\u011b \u010d\u00edslo p\u0159edchoz\u00ed ZOB (vyti\u0161t\u011bno nam\u00edsto te\u010dek)"),
                            ZobNote("01", " Seps\u00e1n\u00ed ZOB na z\u00e1klad\u011b p\u0159edchoz\u00ed ZOB \u010d\u00edslo ............", " Nepovinn\u011b \u010d\u00edslo p\u0159edchoz\u00ed ZOB (vyti\u0161t\u011bno nam\u00edsto te\u010dek)"),
                            ZobNote("02", " \u00daZB provedena kompresn\u00ed stanic\u00ed", ""),
                            ZobNote("03", " Pochybnost o spr\u00e1vn\u00e9m \u00fa\u010dinku pr\u016fb\u011b\u017en\u00e9 brzdy", ""),
                            ZobNote("04", "* Seps\u00e1n\u00ed ZOB na z\u00e1klad\u011b vlakov\u00e9 dokumentace \u010d\u00edslo ......", ""),
                            ZobNote("07", " Ve vlaku je za\u0159azen dvoun\u00e1pravov\u00fd v\u016fz lehk\u00e9 stavby, ta\u017en\u00e1 s\u00edla lokomotivy nesm\u00ed p\u0159ekro\u010dit hodnoty stanoven\u00e9 p\u0159edpisem D2/10", ""),
                            ZobNote("08", "e vlaku je za\u0159azen podvozkov\u00fd v\u016fz lehk\u00e9 stavby, ta\u017en\u00e1 s\u00edla lokomotivy nesm\u00ed p\u0159ekro\u010dit hodnoty stanoven\u00e9 p\u0159edpisem D2/10", ""),
                            ZobNote("09", "Na AC 25 kV centr\u00e1ln\u00ed nap\u00e1jen\u00ed vlaku U = 1,5 kV", ""),
                            ZobNote("10", " Z ST_Z do ST_DO pojedete se zav\u011b\u0161en\u00fdm postrkem", " ST_Z|ST_DO kde ST_Z a ST_DO jsou UIC stanice"),
                            ZobNote("11", "Z ST_Z do ST_DO pojedet s nezav\u011b\u0161en\u00fdm postrkem", " ST_Z|ST_DO kde ST_Z a ST_DO jsou UIC stanice"),
                            ZobNote("12", "Z ST_Z do ST_DO pojedet s vlo\u017eenou lokomotivou ", " ST_Z|ST_DO kde ST_Z a ST_DO jsou UIC stanice"),
                            ZobNote("13", "Z ST_Z do ST_DO pojedete jako zav\u011b\u0161en\u00fd postrk vlaku VLAK ", " ST_Z|ST_DO|VLAK  kde ST_Z a ST_DO jsou UIC stanice a VLAK je \u010d\u00edslo vlaku"),
                            ZobNote("14", "Z ST_Z do ST_DO pojedete jako nezav\u011b\u0161en\u00fd postrk vlaku VLAK ", " ST_Z|ST_DO|VLAK kde ST_Z a ST_DO jsou UIC stanice a VLAK je \u010d\u00edslo vlaku"),
                            ZobNote("16", "Ve vlaku je za\u0159azeno hnac\u00ed vozidlo skupiny p\u0159echodnosti 3", ""),
                            ZobNote("17", "V souprav\u011b je k slu\u017eb\u011b pohotov\u00e9 HV", ""),
                            ZobNote("20", "Ve vlaku jsou za\u0159azena ne\u0161untuj\u00edc\u00ed vozidla. V pr\u016fb\u011bhu j\u00edzdy do sousedn\u00edstanice zastavte z nejvy\u0161\u0161\u00ed dosa\u017eiteln\u00e9 rychlosti (vy\u0161\u0161\u00ed ne\u017e 20 km/h)zmen\u0161en\u00edm tlaku v hlavn\u00edm potrub\u00ed o nejm\u00e9n\u011b 0,5 bar bez pou\u017eit\u00edelektrodynamick\u00e9 nebo automatick\u00e9 regulace rychlosti!Ve stanici ST_Z zastavte, i kdyby byly spln\u011bny podm\u00ednky pro pr\u016fjezdvlaku\"", ""),
                            ZobNote("21", "Po\u010det \u017dKV s brzdou stup\u0148ovit\u011b neodbr\u017e\u010fovatelnou: POCET ", ""),
                            ZobNote("22", "Centr\u00e1ln\u00ed nap\u00e1jen\u00ed vlaku U = 3 kV", ""),
                            ZobNote("71", "P\u0159emost\u011bn\u00ed z\u00e1chrann\u00e9 brzdy je na v\u0161ech vozidlech soupravy", ""),
                            ZobNote("72", "P\u0159emost\u011bn\u00ed z\u00e1chrann\u00e9 brzdy \u010dinn\u00e9", ""),
                            ZobNote("73", "Soupravu celoro\u010dn\u011b nap\u00e1jet (CZE, vozy s ozna\u010den\u00edm \u201eee\u201c nebo \u201ez\u201c)", ""),
                            ZobNote("74", "V souprav\u011b vozidla s ozna\u010den\u00edm n, y", ""),
                            ZobNote("751", "V souprav\u011b jsou za\u0159azena pouze vozidla s ozna\u010den\u00edm TB 0", ""),
                            ZobNote("752", "V souprav\u011b jsou za\u0159azena vozidla s ozna\u010den\u00edm TB 0", ""),
                            ZobNote("753", "V souprav\u011b jsou za\u0159azena pouze vozidla s ozna\u010den\u00edm TB S", ""),
                            ZobNote("754", "V souprav\u011b jsou za\u0159azena pouze vozidla s ozna\u010den\u00edm SSOD", ""),
                            ZobNote("755", "V souprav\u011b jsou za\u0159azena pouze vozidla s ozna\u010den\u00edm LAT", ""),
                            ZobNote("756", "V souprav\u011b jsou za\u0159azena pouze vozidla s ozna\u010den\u00edm TB S/LAT", ""),
                            ZobNote("757", "V souprav\u011b jsou za\u0159azena pouze vozidla s ozna\u010den\u00edm SSOD/LAT", ""),
                            ZobNote("758", "V souprav\u011b jsou za\u0159azena pouze vozidla s ozna\u010den\u00edm CODS", ""),
                            ZobNote("759", "V souprav\u011b jsou za\u0159azena vozidla s typem brzdy uveden\u00fdm ve VV", ""),
                            ZobNote("76", "V souprav\u011b jsou pouze vozidla s ozna\u010den\u00edm \u201eo. Zub\u201c", ""),
                            ZobNote("77", "V souprav\u011b jsou pouze vozidla s ozna\u010den\u00edm a", ""),
                            ZobNote("78", "V\u0161echny vozy schopny j\u00edzdy na horn\u00ed rychlostn\u00edky", ""),
                            ZobNote("79", "Nep\u0159ekro\u010dte 160 kN v tahu nebo 100 kN v tlaku", ""),
                            ZobNote("80", "Nep\u0159ekro\u010dte 160 kN v tahu nebo 200 kN v tlaku", ""),
                            ZobNote("81", "J\u00edzda dovolena dle rychlostn\u00edho profilu: PASS 1", ""),
                            ZobNote("82", "J\u00edzda dovolena dle rychlostn\u00edho profilu: PASS 2", ""),
                            ZobNote("83", "J\u00edzda dovolena dle rychlostn\u00edho profilu: PASS 3", ""),
                            ZobNote("84", "J\u00edzda dovolena dle rychlostn\u00edho profilu: TILT6", "")
                        ).asList()

                        // Map the comment ids to their notes, in comment order
                        val zobNotesList = (asComments ?: emptyList())
                            .mapNotNull { comment -> defaultZobList.firstOrNull { it.id == comment } }

                        // Determine the central power supply voltage
                        val maxNumberLoaction = mapOf(
                            Pair("09", "1,5 kV"),
                            Pair("22", "3 kV")
                        ).let { map ->
                            zobNotesList
                                .firstOrNull { it.id in map.keys }
                                ?.let { map[it.id] } ?: ""
                        }

                        // Filter out hidden notes
                        val notesToHide = data.notesToHide
                        // The comment ids are mapped to notes in their original order, and unknown
                        // ids are dropped. Only the description list is filtered by notesToHide.
                        // The voltage, NBÜ, brake type and transport type fields above and below
                        // read the unfiltered list, so a hidden note still drives them.
                        val filteredZobNotesList = zobNotesList.filterTo(ArrayList()) { it.id !in notesToHide }

                        // The sort is by id string, so the order is lexicographic. For example,
                        // "09" sorts before "10", and "751" before "76".
                        filteredZobNotesList.sortBy { note -> note.id }

                        // Map the notes to their descriptions
                        val notesDescriptions = filteredZobNotesList
                            .map { TextValue(it.note.orEmpty()) }

                        // Helper function for UZB/JZB Info
                        fun formatTimetableInfo(name: String?, end: String?): String =
                            "${name.orEmpty()} ${end.orEmpty()}"

                        // Build the UZB and JZB info
                        val uzbInfo = formatTimetableInfo(oUZBIn.sName, sUZBEnd)
                        // Name and end are joined with one space, and nulls become empty strings.
                        // Both null gives " ", and name "A" with end "B" gives "A B".
                        val jzbInfo = formatTimetableInfo(oJZBIn.sName, sJZBEnd)

                        // Log missing data
                        if (!sUZBEnd.isNullOrEmpty() && oUZBIn.sName.isNullOrEmpty()) {
                            // A filled end without a station name is only logged. The info string
                            // is still built from what is present.
                            Logger.i("ZOBData", "Error -  sUzbEnd filled but oUZBIn.sName not")
                        }
                        if (!sJZBEnd.isNullOrEmpty() && oJZBIn.sName.isNullOrEmpty()) {
                            Logger.i("ZOBData", "Error -  sJZBEnd filled but oJZBIn.sName not")
                        }

                        fun formatTrainDate(datesrt: String): String {
                            // Parses "yyyy-MM-dd'T'HH:mm:ss" and reformats the result as
                            // "dd.MM.yyyy " with a trailing space. Text that does not match that
                            // pattern makes parse throw ParseException.
                            val parsedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.GERMAN).parse(datesrt)
                            return SimpleDateFormat("dd.MM.yyyy ", Locale.GERMAN).format(Date(parsedDate?.time ?: 0L)) ?: ""
                        }
                        // A null departure date becomes an empty string instead of being parsed.
                        val departureDate = dtDateDep?.let { formatTrainDate(it) } ?: ""

                        // Determine if NB\u00dc is present
                        val hasNbu = if (zobNotesList.firstOrNull { it.id == "71" } != null) "NB\u00dc" else ""

                        // Determine the brake type
                        val brakeTrain = when {
                            // The first matching id in this order decides the brake type. Ids 752
                            // through 759 are checked, and no match gives an empty string.
                            zobNotesList.any { it.id == "752" } -> "TB 0"
                            zobNotesList.any { it.id == "753" } -> "TB S"
                            zobNotesList.any { it.id == "754" } -> "SSOD"
                            zobNotesList.any { it.id == "755" } -> "LAT"
                            zobNotesList.any { it.id == "756" } -> "TB S/LAT"
                            zobNotesList.any { it.id == "757" } -> "SSOD/LAT"
                            zobNotesList.any { it.id == "758" } -> "CODS"
                            zobNotesList.any { it.id == "759" } -> "Viz VV"
                            else -> ""
                        }

                        // The first note in list order whose id is among 81 to 84 decides the
                        // transport type. No match gives an empty string.
                        val trasportType =
                            mapOf(
                                Pair("81", "PASS 1"),
                                Pair("82", "PASS 2"),
                                Pair("83", "PASS 3"),
                                Pair("84", "TILT 6")
                            ).let { dict ->
                                zobNotesList
                                    .firstOrNull { it.id in dict.keys }
                                    ?.let { dict[it.id] } ?: ""
                            }

                        // The middle count adds non-operational vehicles to wagons, treating a
                        // null non-operational count as 0. For example, 12 and 3 give "dopr.: 15".
                        // A null wagon count prints "null", and the other two counts print "null"
                        // when absent.
                        val vehicleCounts = Triple(
                            TextValue("\u010dinn\u00e1: $iVehiclesCountOp"),
                            TextValue("dopr.: ${iVehiclesCountWagons?.let { it + (iVehiclesCountNonop ?: 0) }}"),
                            TextValue("vlak: $iVehiclesCountTrain")
                        )

                        // Create the brake percentage data object
                        val missingPercents = iBrakingPercentsNeed?.let { it - (iBrakingPercentsReal ?: 0) } ?: 0
                        // Missing percent is need minus real, clamped at 0, and a null need gives
                        // 0. For example, need 80 and real 65 give 15, while real 90 gives 0.
                        val brake_Percentage = BrakePercent(
                            TextValue("$iBrakingPercentsReal"),
                            TextValue("$iBrakingPercentsNeed"),
                            TextValue("${if (missingPercents <= 0) 0 else missingPercents}")
                        )

                        // Without an application context all three weights are empty strings.
                        // Otherwise the middle weight adds non-operational weight to wagons, as
                        // the counts do.
                        val vehicleWeights = if (context == null) {
                            Triple(TextValue(""), TextValue(""), TextValue(""))
                        } else {
                            Triple(
                                TextValue("$iVehiclesWeightOp"),
                                TextValue("${iVehiclesWeightWagons?.let { it + (iVehiclesWeightNonop ?: 0) }}"),
                                TextValue("$iVehiclesWeightTrain")
                            )
                        }

                        // One vehicle number per line
                        fun joinVehicles(vehicles: List<String>): String = buildString {
                            // Each vehicle number is reformatted with getSeperateNumber, and a
                            // newline separates it from the next one.
                            vehicles.forEach { t ->
                                append(t.getSeperateNumber())
                                if (t != vehicles.last()) append("\n")
                            }
                        }

                        val nonBraking = asNonBrakingVehicles
                        // A null or empty list of non-braking vehicles gives an empty string
                        // rather than calling joinVehicles.
                        val nonBrakingVehicles = if (nonBraking.isNullOrEmpty()) "" else joinVehicles(nonBraking)

                        val countG = iVehiclesCountG
                        // The G count is shown only when it is non-null and its integer part is
                        // nonzero. For example, 2 gives "G: 2", and 0 or null gives "".
                        val countGText = if (countG == null || countG.toInt() == 0) "" else "G: ${countG.toInt()}"
                        // The R count adds RR, treating null as 0. A null R+Mg count prints as 0,
                        // while a null P count prints "null".
                        val brakedTS = BrakeActive(
                            TextValue("P: $iVehiclesCountP"),
                            TextValue("R: ${iVehiclesCountR?.let { it + (iVehiclesCountRR ?: 0) }}"),
                            TextValue("R+Mg: ${iVehiclesCountRMg ?: 0}"),
                            TextValue(countGText)
                        )

                        // Manually tested vehicles are joined one per line. A null list gives an
                        // empty string.
                        val manualTestedVehicles = asManualBrTestedVehicles?.let { joinVehicles(it) } ?: ""

                        // The middle brake weight adds wagons to non-operational weight and is
                        // suffixed with " t". For example, 40 and 10 give "dopr.: 50 t".
                        val brakeWeights = Triple(
                            TextValue("\u010dinn\u00e1: $iVehiclesBrWeightOp t"),
                            TextValue("dopr.: ${iVehiclesBrWeightNonop?.let { it + (iVehiclesBrWeightWagons ?: 0) }} t"),
                            TextValue("vlak: $iVehiclesBrWeightTrain t")
                        )

                        // Build the UI data object
                        ZobActivityUIData(
                            TextValue("$iTrain"),
                            TextValue(departureDate),
                            TextValue("${oFrom?.sName}"),
                            TextValue("${oIn?.sName}"),
                            TextValue("${oTo?.sName}"),
                            TextValue(hasNbu),
                            TextValue(brakeTrain),
                            TextValue(maxNumberLoaction),
                            TextValue(trasportType),
                            TextValue("$iMaximalSpeed km/h"),
                            TextValue("$iLengthTrain m "),
                            TextValue("$iAxlesCountTrain n"),
                            vehicleCounts,
                            brake_Percentage,
                            vehicleWeights,
                            TextValue(nonBrakingVehicles),
                            notesDescriptions,
                            TextValue("$sBrakingRegime"),
                            brakedTS,
                            TextValue(manualTestedVehicles),
                            TextValue("$sLastVehicle".getSeperateNumber()),
                            brakeWeights,
                            TextValue(sUser ?: ""),
                            numOfBraking,
                            TextValue(jzbInfo),
                            TextValue(uzbInfo),
                            uzbData = ZobZBData(
                                TextValue(sUZBEnd.orEmpty()),
                                TextValue(oUZBIn.sName.orEmpty()),
                                TextValue(iUZBProfession.getUZBName())
                            ),
                            jzbData = ZobZBData(
                                TextValue(sJZBEnd.orEmpty()),
                                TextValue(oJZBIn.sName.orEmpty()),
                                TextValue(iJZBProfession.getUZBName())
                            )
                        )
                    }

                    zobData?.let {
                        if (this_.intent.getStringExtra("tr_ident") != null) {
                            this_.viewModel
                            data.idTrainBrakeItem
                        }
                        // Binds the built data to the activity. This is reached only when the
                        // report data produced a non-null zobData.
                        this_.bindZob(it)
                    }
                }
            }
        }
        // Every path returns Unit, including a null result and a report without data.
        return Unit
    }
}
