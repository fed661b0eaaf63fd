package app.evmerio

import V.f0_2
import app.spo.cancelled.FieldFormatter
import app.spo.cancelled.InsertAcqPdfCoroutine
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.email.BugReportFragment
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel
import cz.melterel.etd.pdfactivity.etcs.PDFETCSActivity
import cz.melterel.etd.spo.ui.viewmodel.WELLAVIKViewmodel
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragment
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2
import app.databinding.ModeSelectBinding
import app.map4.ActivityType
import app.map4.UiHeaderNotificationMessage
import drawables.DrawableUtils
import email.EmailRequest
import app.nightmode.ui.HeaderFirebaseMessage
import header.ModeSelectedListener
import app.nightmode.ui.ModeSpinnerAdapter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.map2.MapFragment
import modes.ModeItem
import norravex.VehicleUI
import pdf.PdfCallback
import spo.AttachmentHolder
import app.stations.DelayMode
import app.ui.TomorrowClickListener
import app.ui.TomorrowConfirmClickListener
import app.ui.XmlBaseActivity

/**
 * One function object serves several callers. kind selects the branch and fixes the runtime type
 * target must have; a mismatched target or argument throws ClassCastException. Any kind outside 0
 * to 9 falls through to the SPO branch.
 */
class MultiplexedCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
    override fun invoke(p1: Any?): Any? = when (kind) {

        // kind = 0  ←  LocalDate::format bound to DateTimeFormatter
        // target: DateTimeFormatter
        0 -> (p1 as LocalDate).format(target as DateTimeFormatter)

        // kind = 1  ←  setter for the search query state
        // target: the searchQuery state delegate
        1 -> { (target as f0_2<String>).value = p1 as String; Unit }

        // kind = 2  ←  midnight warning dialog
        // target: XmlBaseActivity
        2 -> {
            // A null or non-Boolean argument throws before any check runs.
            val isForeground = p1 as Boolean
            val activity     = target as XmlBaseActivity
            // The warning appears only while the activity is in the foreground and the current
            // config is not already in midnight mode.
            if (isForeground && !activity.mainViewModel.currentConfig().isMidnight()) {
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
                dialogView.findViewById<View>(R.id.btnUnderstood).setOnClickListener(        TomorrowClickListener(b, activity))
                dialogView.findViewById<View>(R.id.btn_show_dialog).setOnClickListener(TomorrowConfirmClickListener(b, activity))
                b.show()
            }
            Unit
        }

        // kind = 3  ←  header notification observer
        // target: HeaderFragment
        3 -> { with(target as HeaderFragment) { (p1 as UiHeaderNotificationMessage?)?.let { headerViewModel.trackState.j(HeaderFirebaseMessage(it)) } }; Unit }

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
                                mainViewModel.activityType == ActivityType.SIDE_PANEL
                            }
                            val modeBinding = repository as ModeSelectBinding
                            val context = modeBinding.r.context
                            val spinnerAdapter = ModeSpinnerAdapter(context, dataHolder as Array<ModeItem>)
                            modeBinding.spinnerChooseModeHeaderFragment.apply {
                                onItemSelectedListener = location as ModeSelectedListener
                                adapter = spinnerAdapter
                                setPopupBackgroundDrawable(DrawableUtils.getDrawable(modeBinding.r.context,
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
                            binding.gpsLayout.r.visibility = View.VISIBLE
                        } else {
                            binding.gpsLayout.r.visibility = View.INVISIBLE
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

        // kind = 8  ←  PDF result observer — decides what to display
        // target: PDFETCSActivity
        8 -> {
            (p1 as NetworkResult<*>?)?.let { it ->
                with(target as PDFETCSActivity) {
                    // Loading shows only the progress layout and Failure shows only the error
                    // text. Success hides both, and pdfView is made visible but never hidden here.
                    binding.loadingLayout.r.visibility = if (it is NetworkResult.Loading) View.VISIBLE else View.GONE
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
                            binding.pdfView.l(data).apply {
                                e = PdfCallback(8, this@with)
                                n = this@with.nightMode.isEnabled()
                                l = false
                                k = 20
                                h = this@with.viewModel.pdfOption
                            }.a()
                        }
                        else -> {}
                    }
                }
            }
            Unit
        }

        // kind = 9  ←  bug report text
        // target: BugReportFragment
        9 -> { with(target as BugReportFragment) { viewModel.emailFlow.value = EmailRequest((p1 as String?)!!) }; Unit }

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
                            if (item.info.trackName == trackNeedsToSend || isAll) {
                                // Holders whose spoItems is null keep null; only existing items
                                // are copied with checked = true.
                                copy = item.copy(spoItems = item.spoItems?.map { spo -> spo.copy(checked = true) })
                            }
                            copy
                        }
                    }

                    // Names are read from pdfStateView rather than from the list just updated. For
                    // one track, an unmatched name or null spoItems yields an empty list, not an
                    // error.
                    val data = (pdfStateView.value as List<AttachmentHolder>).let { state ->
                        val isAll = trackNeedsToSend == "Vše"
                        if (isAll) {
                            state.flatMap { item -> (item.spoItems ?: emptyList()).map { spo -> spo.name } }
                        } else {
                            // For a single track, filter by name
                            val attachmentHolder = state.find { it.info.trackName == trackNeedsToSend }
                            val spos = attachmentHolder?.spoItems?.map { spo -> spo.name }
                            spos.orEmpty()
                        }
                    }
                    // An empty list launches nothing; the log line is the only trace.
                    if (data.isEmpty()) {
                        logInfo("confirmAcquaintance - the spo records to send are empty")
                    } else {
                        logInfo("confirmAcquaintance - for trackname " +
                                "$trackNeedsToSend will be send: ${data.joinToString(transform = FieldFormatter(0))}")
                            // The send runs in viewModelScope, so it is cancelled if the view
                            // model is cleared first.
                            viewModelScope.launch(block = InsertAcqPdfCoroutine(this@with, data, null))
                    }
                }
            }
            Unit
        }
    }
}
