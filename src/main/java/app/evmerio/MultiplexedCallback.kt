package app.evmerio

import app.spo.cancelled.FieldFormatter
import app.spo.cancelled.insertAcqPdfCoroutine
import android.util.Log
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import cz.melterel.etd.evmerio.R
import app.ui.TomorrowClickListener
import app.ui.TomorrowConfirmClickListener
import app.ui.XmlBaseActivity
import app.email.BugReportFragment
import credentials.EmailCredential
import androidx.lifecycle.viewModelScope
import app.map2.MapFragment
import app.map4.UiHeaderNotificationMessage
import app.nightmode.ui.HeaderFirebaseMessage
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragment
import cz.melterel.etd.spo.ui.viewmodel.WELLAVIKViewmodel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import spo.attachment.AttachmentHolder
import androidx.compose.runtime.MutableState as f0_2
import android.location.Location
import cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import norravex.VehicleUI
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import cz.melterel.etd.xmlttp.model.IntentXmlData
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import app.databinding.ModeSelectBinding
import app.map4.ActivityType
import androidx.appcompat.content.res.AppCompatResources
import header.ModeSelectedListener
import app.nightmode.ui.ModeSpinnerAdapter
import modes.ModeItem
import app.databinding.PdfViewerBinding
import app.nightmode.ui.NightModeManager
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.pdfactivity.etcs.PDFETCSActivity
import pdf.PdfCallback
import app.stations.DelayMode

/**
 * One function object serves several callers. kind selects the branch and fixes the runtime type
 * target must have; a mismatched target or argument throws ClassCastException. Any kind outside 0
 * to 9 falls through to the SPO branch. Kind 2: near midnight the timetable (XmlBaseActivity) asks
 * about tomorrow's SPO records. Kind 3: the timetable header (HeaderFragment) takes a pushed
 * message. Kind 5: the map panel (MapFragment) redraws with each new set
 * of rows. Kind 4: the header's top line (HeaderTopLineFragment) shows the ride's mode. Kind 9: the
 * bug report's e-mail address. Kind 8: the ETCS document viewer (PDFETCSActivity) shows the loaded
 * document.
 */
class MultiplexedCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // kind = 3  ←  header notification observer
        // target: HeaderFragment
        // kind = 0  ←  LocalDate::format bound to DateTimeFormatter
        // target: DateTimeFormatter
        0 -> (p1 as LocalDate).format(target as DateTimeFormatter)
        // kind = 1  ←  setter for the search query state
        // target: the searchQuery state delegate
        1 -> { (target as f0_2<String>).value = p1 as String; Unit }
        // kind = 6  ←  GPS location observer in JalvoTroFragmentV2
        // target: JalvoTroFragmentV2
        6 -> {
            with(target as JalvoTroFragmentV2) {
                (p1 as Location?)?.let { trainSidePanelController?.onGpsLocation(it) }
            }
            Unit
        }
        // kind = 7  ←  vehicle update in NorraVexActivityViewModel
        // target: NorraVexActivityViewModel
        7 -> {
            (target as NorraVexActivityViewModel).updateItem(p1 as VehicleUI)
            Unit
        }
        3 -> { with(target as HeaderFragment) { (p1 as UiHeaderNotificationMessage?)?.let { headerViewModel.trackState.value = HeaderFirebaseMessage(it) } }; Unit }

        // kind = 2  ←  midnight warning dialog
        // target: XmlBaseActivity
        2 -> {
            // A null or non-Boolean argument throws before any check runs.
            val isForeground = p1 as Boolean
            val activity     = target as XmlBaseActivity
            // The warning appears only while the activity is in the foreground and the current
            // config is not already in midnight mode.
            if (isForeground && activity.viewModel.xmlData?.isMidnight != true) {
                val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_midnight_warning, null)
                val b = AlertDialog.Builder(activity).apply {
                    setView(dialogView)
                    // The dialog cannot be cancelled, so it closes only through the two buttons.
                    // Each button listener receives both the dialog and the activity.
                    setCancelable(false)
                }.create()
                // A transparent window background means only the inflated layout's own background
                // is drawn.
                b.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialogView.findViewById<View>(R.id.btnUnderstood)!!.setOnClickListener(        TomorrowClickListener(b, activity))
                dialogView.findViewById<View>(R.id.btn_show_dialog)!!.setOnClickListener(TomorrowConfirmClickListener(b, activity))
                b.show()
            }
            Unit
        }

        // kind = 8  ←  PDF result observer — decides what to display
        // target: PDFETCSActivity
        8 -> {
            (p1 as NetworkResult<*>?)?.let { it ->
                with(target as PDFETCSActivity) {
                    // Loading shows only the progress layout and Failure shows only the error
                    // text. Success hides both, and pdfView is made visible but never hidden here.
                    binding.loadingLayout.root.visibility = if (it is NetworkResult.Loading) View.VISIBLE else View.GONE
                    binding.tvError.visibility         = if (it is NetworkResult.Failure) View.VISIBLE else View.GONE

                    when (it) {
                        is NetworkResult.Failure -> {
                            Logger.i("PDFETCS", "NetworkResult.Failure  display error message: " + it.errorMessage)
                            binding.tvError.text = it.errorMessage
                        }
                        is NetworkResult.Success<*> -> {
                            binding.pdfView.visibility = View.VISIBLE
                            // A Success payload must be a ByteArray; any other type throws here.
                            val data = it.data as ByteArray
                            Logger.i("PDFETCS", "Display pdf called")
                            binding.pdfView.fromBytes(data)
                                .onLoad(PdfCallback(8, this@with))
                                .nightMode(this@with.nightMode.isEnabled())
                                .autoSpacing(false)
                                .spacing(20)
                                .defaultPage(this@with.viewModel.pdfOption)
                            .load()
                        }
                        else -> {}
                    }
                }
            }
            Unit
        }

        // kind = 9  ←  bug report text
        // target: BugReportFragment
        9 -> { with(target as BugReportFragment) { viewModel.emailState.value = EmailCredential((p1 as String?)!!) }; Unit }
        // kind = 4  ←  DelayMode observer in HeaderTopLineFragment
        // target: HeaderTopLineFragment
        4 -> {
            (p1 as DelayMode?)?.let { mode ->
                with(target as HeaderTopLineFragment) {
                    spinnerModeUIController.run {
                        // The spinner is built only once. Clearing sendEnabled afterwards means
                        // later emissions only switch the GPS layout's visibility.
                        if (sendEnabled) {
                            if (!mainViewModel.currentConfig().isD3() && mainViewModel.activityType != ActivityType.INTEGRATED) {
                                // Where the ride may run by the clock (as the start mode allows it), the spinner offers TIME too.
                                if (mainViewModel.activityType != ActivityType.SIDE_PANEL) dataHolder = (dataHolder as Array<ModeItem>) + ModeItem("Podle \u010dasu", R.drawable.ic_mode_time)
                            }
                            val modeBinding = repository as ModeSelectBinding
                            val context = modeBinding.root.context
                            val spinnerAdapter = ModeSpinnerAdapter(context, dataHolder as Array<ModeItem>)
                            modeBinding.spinnerChooseModeHeaderFragment.apply {
                                onItemSelectedListener = location as ModeSelectedListener
                                adapter = spinnerAdapter
                                setPopupBackgroundDrawable(AppCompatResources.getDrawable(modeBinding.root.context,
                                    R.drawable.border_radius_blue))
                                // The enum ordinal is used directly as the spinner position, so
                                // the adapter items must follow the DelayMode order; any ordinal
                                // above 2 throws NoWhenBranchMatchedException.
                                setSelection(
                                    when (mode.ordinal) {
                                        0 -> 0
                                        1 -> 1
                                        2 -> 2
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                )
                            }
                            sendEnabled = false
                        }
                        // INVISIBLE rather than GONE keeps the GPS layout's space, so the header
                        // does not reflow when the mode changes.
                        if (mode == DelayMode.GPS) {
                            binding.gpsLayout.root.visibility = View.VISIBLE
                        } else {
                            binding.gpsLayout.root.visibility = View.INVISIBLE
                        }
                    }
                }
            }
            Unit
        }

        // kind = 5  ←  rowsXml observer in MapFragment (map refresh)
        // target: MapFragment
        5 -> {
            with(target as MapFragment) {
                // mapControllerUI is lateinit; nothing is refreshed until it has been set
                val controller = try { mapControllerUI } catch (e: UninitializedPropertyAccessException) { null }
                if (controller != null) {
                    Log.d("Gmap", "rowsXml observer - refresh")
                    mapControllerUI.refresh()
                }
            }
            Unit
        }

        // any other kind  ←  confirm acquaintance with the SPO records of a track (or of all tracks)
        // target: WELLAVIKViewmodel
        else -> {
            (p1 as String).let { trackNeedsToSend ->
                with(target as WELLAVIKViewmodel) {
                    logInfo("confirmAcquaintance - called with: $trackNeedsToSend")
                    // MutableStateFlow.update may rerun this lambda when another writer wins the
                    // race, so it must stay free of side effects. All logging and sending happens
                    // after it.
                    pdfState.update { state ->
                        state.map { item ->
                            val isAll = trackNeedsToSend == "Vše"
                            var copy = item
                            if ((item as AttachmentHolder).metaData.trackName == trackNeedsToSend || isAll) {
                                // Holders whose items is null keep null; only existing items
                                // are copied with isStarred (acquainted) = true.
                                copy = item.copy(items = item.items?.map { spo -> spo.copy(isStarred = true) })
                            }
                            copy
                        }
                    }

                    // Names are read from pdfStateView rather than from the list just updated. For
                    // one track, an unmatched name or null items yields an empty list, not an
                    // error.
                    val data = (pdfStateView.value as List<AttachmentHolder>).let { state ->
                        val isAll = trackNeedsToSend == "Vše"
                        if (isAll) {
                            state.flatMap { item -> (item.items ?: emptyList()).map { spo -> spo.name } }
                        } else {
                            // For a single track, filter by name
                            val attachmentHolder = state.find { it.metaData.trackName == trackNeedsToSend }
                            val spos = attachmentHolder?.items?.map { spo -> spo.name }
                            spos.orEmpty()
                        }
                    }
                    // An empty list launches nothing; the log line is the only trace.
                    if (data.isEmpty()) {
                        logInfo("confirmAcquaintance - the spo records to send are empty")
                    } else {
                        logInfo("confirmAcquaintance - for trackname " +
                                "$trackNeedsToSend will be send: ${data.joinToString(transform = FieldFormatter(0) as (String) -> CharSequence)}")
                            // The send runs in viewModelScope, so it is cancelled if the view
                            // model is cleared first.
                            viewModelScope.launch { insertAcqPdfCoroutine(data) }
                    }
                }
            }
            Unit
        }
    }
}

// The top line's names in kind 4: the ride's intent data as its current config (no data, no D3),
// its mode spinner and its GPS status include.
private fun MainXMLTTPViewModel.currentConfig() = xmlData
private fun IntentXmlData?.isD3() = this?.isD3 == true
private val ModeSelectBinding.spinnerChooseModeHeaderFragment get() = modeSpinner
private val ModeSelectBinding.gpsLayout get() = newTjrBinding

// The ETCS viewer's names in kind 8: its loading include, its error text and its night mode.
private val PdfViewerBinding.loadingLayout get() = xmlTjrBinding
private val PdfViewerBinding.tvError get() = errorText
private fun NightModeManager.isEnabled() = isNightModeOn
