/*
 * Turns one observed value into UI changes on a screen, with kind choosing both the screen and
 * what is changed. Each branch casts target to a particular fragment, activity or view model and
 * p1 to the value that screen observes. It then sets view visibility, fills a list adapter or
 * writes view-model state. Kinds that are not listed, such as 12 or 20, fall through to the ZOB
 * acknowledgement branch. The private extension properties at the end give the branches short
 * names for members of those screens.
 */
package app.callbacks

import android.content.res.Configuration
import android.util.Log
import app.crossing.EtcsContentAdapter as EtcsAdapter
import app.crossing.PdfEtcsChooserDialog as EtcsFragment
import etcs.sync.StringIdentityFunction
import etcs.sync.CollectedETCSData as EtcsData
import etcs.sync.DocumentLoadState as LoadState
import etcs.sync.DocumentLoadingState as Loading
import etcs.sync.Done as Success
import app.daynight.DayNightPeriod
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import app.map2.MapFragment
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.search.SearchTabBFragment
import app.search.SearchTabFragment
import app.search.etDate
import app.search.etDateEnd
import app.numeric.BitNumber
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchInput
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cz.melterel.etd.launch.pictureactivity.PictureActivity
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.main.fragments.adminfragment.entity.ZobAcquaintanceData
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.spo.ui.viewmodel.SPOTracksViewModel
import cz.melterel.etd.model.network.ActivationItem
import cz.melterel.etd.model.network.response2.dpToPx
import app.databinding.DetailScreenBaseBinding
import app.databinding.FabCardBinding
import app.databinding.TrainRoutesCardBindingBase
import app.evmerio.DataSource as DocumentFormat
import app.evmerio.TrainInfo as DocumentItem
import app.evmerio.ActivationStatus as DocumentType
import app.pa.ui.PaIdentAdapter
import app.ui.callbacks2.TrainPdfClickListener as OpenPdfClickListener
import app.ui.callbacks2.TrainOptionClickListener as TrainInfoClickListener
import app.ui.callbacks2.SearchFragment as TrainInfoFragment
import android.widget.RadioGroup
import android.widget.LinearLayout
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import cz.melterel.etd.zob.ZobActivityViewModel
import cz.melterel.etd.zob.ui.ZobActivity
import infopanel.InfoPanelFragment
import kotlinx.coroutines.Job
import topline.HeaderData
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragment
import app.norravex.ui.NorraVexScreenCallbacks

/**
 * Single-argument callback; [kind] selects the behaviour and [target] is the object it acts on.
 */
class UiCallback(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    /**
     * Kind is never validated, so a p1 or target of the wrong type for its kind throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            // True shows the info panel container; false uses INVISIBLE rather than GONE, so the
            // container keeps its space in the layout.
            3 -> {
                val visible = p1 as Boolean
                val fragment = target as InfoPanelFragment
                if (visible) {
                    (fragment.binding.layoutContent.container as LinearLayout).visibility = View.VISIBLE
                } else {
                    (fragment.binding.layoutContent.container as LinearLayout).visibility = View.INVISIBLE
                }
            }
            4 -> {
                val state = p1 as LoadState
                val fragment = target as EtcsFragment
                // The progress bar is visible only while loading; any other state hides it first.
                val isLoading = state is Loading
                fragment.binding!!.pbLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
                // States other than Success and Loading only change the progress bar.
                when (state) {
                    is Success<*> -> {
                        fragment.binding!!.pbLoading.visibility = View.GONE
                        val data = state.data as EtcsData
                        val documents = data.documents
                        // A null helper marks the first Success, which builds the adapter and
                        // layout manager and attaches them. Later Successes reuse that adapter and
                        // swap its items, and the first document list must be an ArrayList for the
                        // cast to succeed.
                        if (fragment.helper == null) {
                            fragment.adapter = EtcsAdapter(documents as ArrayList, fragment)
                            fragment.linearLayout = LinearLayoutManager(fragment.binding!!.root.context)
                            fragment.binding!!.rvEtcs.layoutManager = fragment.linearLayout
                            fragment.binding!!.rvEtcs.adapter = fragment.adapter
                        } else {
                            if (documents.isEmpty()) {
                                fragment.binding!!.rvEtcs.visibility = View.GONE
                            }
                            fragment.binding!!.rvEtcs.visibility = View.VISIBLE
                            val adapter = fragment.adapter
                            adapter.items = documents
                            adapter.notifyDataSetChanged()
                        }
                        // When any document failed, the divider, error text and retry button are
                        // shown. The text is a fixed prefix followed by the failed names joined
                        // with ", ", so ["A", "B"] gives the prefix plus "A, B".
                        val failed = data.failed
                        if (failed.isNotEmpty()) {
                            fragment.binding!!.divider53.visibility = View.VISIBLE
                            fragment.binding!!.tvError.visibility = View.VISIBLE
                            fragment.binding!!.btnDownloadAgain.visibility = View.VISIBLE
                            fragment.binding!!.tvError.text = "Nepoda\u0159ilo se st\u00e1hnout dokumentaci pro: " +
                                failed.joinToString(", ", transform = StringIdentityFunction())
                        } else {
                            fragment.binding!!.tvError.visibility = View.GONE
                            fragment.binding!!.btnDownloadAgain.visibility = View.GONE
                            fragment.binding!!.divider53.visibility = View.GONE
                        }
                        // The list ends up visible after every Success, whichever branch ran.
                        fragment.binding!!.rvEtcs.visibility = View.VISIBLE
                    }
                    is Loading -> {
                        // While reloading, the error row and retry button from an earlier result
                        // are hidden so stale failures do not show.
                        fragment.binding!!.divider53.visibility = View.GONE
                        fragment.binding!!.tvError.visibility = View.GONE
                        fragment.binding!!.btnDownloadAgain.visibility = View.GONE
                    }
                }
            }
            // True disables every radio button in the track group and false enables them all; null
            // leaves them as they are.
            5 -> {
                val value = p1 as Boolean?
                val fragment = target as HeaderFragment
                if (value != null) {
                    val group: ViewGroup = fragment.rgChooseTrackUIController.radioGroup as RadioGroup
                    for (i in 0 until group.childCount) {
                        group.getChildAt(i).isEnabled = !value
                    }
                }
            }
            // Kind 0 copies the search text into the SPO tracks view model.
            0 -> (target as SPOTracksViewModel).searchBarText.value = p1 as String
            // Kind 1 stores the list of search results on the search view model.
            1 -> (target as SearchFragmentViewModel).searchResults = p1 as List<Any?>
            2 -> {
                val item = p1 as DocumentItem?
                val fragment = target as TrainInfoFragment
                // With no train chosen, all four cards are hidden.
                if (item == null) {
                    fragment.binding.layoutInfo.root.visibility = View.GONE
                    fragment.binding.layoutMessage.root.visibility = View.GONE
                    fragment.binding.layoutDocuments.root.visibility = View.GONE
                    fragment.binding.layoutPa.root.visibility = View.GONE
                } else {
                    val id = item.id
                    // The comparison happens before lastItemId is overwritten below, so it checks
                    // against the previously shown train.
                    if (id != fragment.viewModel.lastItemId) {
                        val changes = item.changes?.items
                        if (!changes.isNullOrEmpty()) {
                            fragment.viewModel
                        }
                    }
                    fragment.viewModel.lastItemId = id
                    fragment.trainInfoUIController
                    if (item.changes == null) {
                        fragment.viewModel
                    }
                    // IS-sourced trains show the info and route cards; every other source shows
                    // only the stored-documents card.
                    if (item.trainSource == DocumentType.IS) {
                        fragment.binding.setItem(item)
                        // The adapter is made and the divider added only on the first IS
                        // item. Adding the decoration on every call would stack dividers.
                        if (!isInitialized { fragment.paAdapter }) {
                            val paList = fragment.binding.layoutPa.rvPaIdents
                            val manager = LinearLayoutManager(fragment.requireContext())
                            paList.layoutManager = manager
                            fragment.paAdapter = PaIdentAdapter(fragment)
                            fragment.binding.layoutPa.rvPaIdents.adapter = fragment.paAdapter
                            paList.addItemDecoration(DividerItemDecoration(paList.context, manager.orientation))
                        }
                        // Each call attaches a fresh layout manager and reattaches the adapter,
                        // which was created once above.
                        val recyclerView = fragment.binding.layoutPa.rvPaIdents
                        recyclerView.layoutManager = LinearLayoutManager(fragment.context)
                        recyclerView.adapter = fragment.paAdapter
                        // A null ident list, or entries that are not ActivationItem, leave fewer
                        // or no rows.
                        val paIdents = item.paIdents.orEmpty().filterIsInstance<ActivationItem>()
                        // Several idents in landscape get a fixed height, otherwise the list wraps its content.
                        recyclerView.layoutParams.height =
                            if (paIdents.size >= 2 && fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                // For example, three idents in landscape give a height of 200 dp
                                // in pixels, while one ident, or any count in portrait, gives
                                // WRAP_CONTENT.
                                200.dpToPx()
                            } else {
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                        val adapter = fragment.paAdapter
                        adapter.items = paIdents
                        adapter.notifyDataSetChanged()
                        fragment.binding.layoutInfo.root.visibility = View.VISIBLE
                        fragment.binding.layoutMessage.root.visibility = View.GONE
                        fragment.binding.layoutPa.root.visibility = View.VISIBLE
                        fragment.binding.layoutDocuments.root.visibility = View.GONE
                    } else {
                        fragment.binding.setItem(item)
                        fragment.binding.layoutInfo.root.visibility = View.GONE
                        fragment.binding.layoutDocuments.root.visibility = View.VISIBLE
                        fragment.binding.layoutPa.root.visibility = View.GONE
                        // Each button is first shown and then hidden unless the format allows it,
                        // and a listener is set only on a button that stays. Format BOTH keeps
                        // both buttons, PDF keeps only the PDF button, and XML keeps only the XML
                        // button.
                        fragment.binding.layoutDocuments.fbOpenPdf.visibility = View.VISIBLE
                        val pdfFormat = item.format
                        if (pdfFormat != DocumentFormat.BOTH && pdfFormat != DocumentFormat.PDF) {
                            fragment.binding.layoutDocuments.fbOpenPdf.visibility = View.GONE
                        } else {
                            fragment.binding.layoutDocuments.fbOpenPdf.setOnClickListener(OpenPdfClickListener(fragment, item))
                        }
                        fragment.binding.layoutDocuments.fbOpenXml.visibility = View.VISIBLE
                        val xmlFormat = item.format
                        if (xmlFormat != DocumentFormat.BOTH && xmlFormat != DocumentFormat.XML) {
                            fragment.binding.layoutDocuments.fbOpenXml.visibility = View.GONE
                        } else {
                            fragment.binding.layoutDocuments.fbOpenXml.setOnClickListener(TrainInfoClickListener(fragment, 0, item))
                        }
                    }
                }
            }
            // Kind 6 ignores null and posts a non-null header's text to the top line's view model
            // instead of setting it directly.
            6 -> {
                val data = p1 as HeaderData?
                val fragment = target as HeaderTopLineFragment
                if (data != null) {
                    fragment.viewModel.headerText.postValue(data.text)
                }
            }
            // Slider ends are in tens of minutes and are truncated to whole numbers. For example,
            // 7.9..18.0 gives day 70 and night 180, which sets day to 1:10 and night to 3:00.
            7 -> {
                val range = p1 as ClosedFloatingPointRange<Float>
                val day = range.start.toInt() * 10
                val night = range.endInclusive.toInt() * 10
                Log.d("Test_nigh", "CardSettingDayNight: " + day + " - " + night + " ")
                val model = target as SettingsFragmentViewModel
                model.dayNight.setAutoTime(DayNightPeriod.DAY, day / 60, day % 60)
                model.dayNight.setAutoTime(DayNightPeriod.NIGHT, night / 60, night % 60)
            }
            8 -> {
                val value = p1 as Boolean?
                val fragment = target as MapFragment
                // null leaves the station names (ZP: zobrazit popisky) as they are.
                if (value != null) {
                    // Relabels the view model's current station list with the new show or hide
                    // flag.
                    val controller = fragment.mapControllerUI
                    controller.updateLabels(controller.viewModel.stations, value)
                }
            }
            // True shows the first sub-key button; false makes it INVISIBLE, so the layout keeps
            // its space.
            9 -> {
                val value = p1 as Boolean
                val activity = target as PictureActivity
                (activity.binding.subkey1 as Button).visibility = if (value) View.VISIBLE else View.INVISIBLE
            }
            // False only logs. True cancels the running download job, if there is one, and then
            // clears the downloading flag, even when no job existed.
            10 -> {
                val value = p1 as Boolean
                val activity = target as MainActivity
                activity.log("cancel download observer with bool: " + value)
                if (value) {
                    val task = activity.downloadViewModel.downloadTask
                    if (task != null) {
                        task.call.cancel()
                    }
                    activity.mainViewModel.isDownloading.value = false
                }
            }
            // Kind 11 writes the input's start and end dates into the search tab's two date
            // fields.
            11 -> {
                val input = p1 as SearchInput
                val fragment = target as SearchTabFragment
                BitNumber.bindFormattedDate(fragment.binding!!.etDate, input.dateStart)
                BitNumber.bindFormattedDate(fragment.binding!!.etDateEnd, input.dateEnd)
            }
            // Kind 15 passes the string to the NorraVex screen's add.
            15 -> (target as NorraVexScreenCallbacks).add(p1 as String)
            19 -> {
                // The admin search by train (SearchTabBFragment): one group per state of the
                // search, an error's message in its line, the trains found in the result list.
                val fragment = target as SearchTabBFragment
                val binding = fragment.binding!!
                // Each result state shows exactly one group through showOnlyGroup. Empty brings
                // back the search form, and Success passes its data on as ZobAcquaintanceData.
                when (val result = p1 as SearchResult<*>) {
                    SearchResult.Loading -> fragment.showOnlyGroup(binding.groupLoading)
                    SearchResult.Empty -> fragment.showOnlyGroup(binding.groupSearch)
                    is SearchResult.Error -> {
                        fragment.showOnlyGroup(binding.groupError)
                        binding.tvError.text = result.msg
                    }
                    is SearchResult.Success -> {
                        fragment.showOnlyGroup(binding.groupResult)
                        fragment.showTrainBrakes(result.data as ZobAcquaintanceData)
                    }
                }
            }
            else -> {
                // The Boolean is only cast and never read. The buttons depend on the view model
                // and activity state alone: they are shown only when a report id is set and
                // acknowledge has not yet run.
                p1 as Boolean
                val activity = target as ZobActivity
                if (activity.viewModel.acknowledgeRequired && !activity.acknowledged) {
                    activity.binding.btnAcq.visibility = View.VISIBLE
                    activity.binding.btnCloseWithouAcq.visibility = View.VISIBLE
                } else {
                    activity.binding.btnAcq.visibility = View.GONE
                    activity.binding.btnCloseWithouAcq.visibility = View.GONE
                }
            }
        }
    }
}

/** Reports whether reading a lateinit property succeeds. */
private inline fun isInitialized(read: () -> Any?): Boolean =
    try {
        // The value read is discarded, since only whether the read throws matters. Exceptions of
        // any other type propagate to the caller.
        read()
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }

// The chosen-train card's names for the search screen's parts: its view model, its view manager,
// the binding's train cards (IS info, VD message, stored documents, route rows) and the train's
// fields (TR ident, vehicle data, stored format).
private val TrainInfoFragment.viewModel get() = searchViewModel
private val TrainInfoFragment.trainInfoUIController get() = uiManager
private val DetailScreenBaseBinding.layoutInfo get() = cardTrainInfoIs
private val DetailScreenBaseBinding.layoutMessage get() = cardTrainInfoWithVd
private val DetailScreenBaseBinding.layoutDocuments get() = cardTrainInfoOffline
private val DetailScreenBaseBinding.layoutPa get() = cardTrainInfoRoutes
private fun DetailScreenBaseBinding.setItem(item: DocumentItem) = setSearchViewModel(item)
private val TrainRoutesCardBindingBase.rvPaIdents get() = paIdentsList
private val FabCardBinding.fbOpenPdf get() = primaryFab
private val FabCardBinding.fbOpenXml get() = secondaryFab
private val DocumentItem.id get() = trIdent
private val DocumentItem.changes get() = vdData
private val DocumentItem.format get() = source

// The ETCS chooser's names in kind 4: its binding's views, its adapter and the collected data.
private val app.databinding.EtcsDialogBinding.pbLoading get() = loadingBar
private val app.databinding.EtcsDialogBinding.rvEtcs get() = etcsList
private val app.databinding.EtcsDialogBinding.divider53 get() = dividerView
private val app.databinding.EtcsDialogBinding.tvError get() = errorText
private val app.databinding.EtcsDialogBinding.btnDownloadAgain get() = downloadButton
/**
 * The getter asserts non-null, so reading it before the first Success throws NullPointerException;
 * kind 4 checks helper before using it.
 */
private var EtcsFragment.adapter: EtcsAdapter
    get() = helper!!
    set(value) { helper = value }
private var EtcsFragment.linearLayout: LinearLayoutManager?
    get() = layoutManager
    set(value) { layoutManager = value }
private val EtcsData.documents get() = downloadedData
private val EtcsData.failed get() = missingTTPs

// The top line's view model in kind 6.
private val HeaderTopLineFragment.viewModel get() = headerViewModel

// The main screen's names in kind 10: its log, the PDF download's holder and its running task, and
// the flag that is true while a PDF timetable downloads.
private fun MainActivity.log(message: String) = logDebug(message)
private val MainActivity.downloadViewModel get() = viewModel.sendCoordinator
private val Job.call get() = this
private val MainActivityViewModel.isDownloading get() = mutableUiState

// The ZOB screen's names in the fallback: a report is to be acknowledged once its id is known
// (acknowledge() needs it), and acknowledge() has run once it cleared canClose.
private val ZobActivityViewModel.acknowledgeRequired get() = zobId != 0L
private val ZobActivity.acknowledged get() = !viewModel.canClose
