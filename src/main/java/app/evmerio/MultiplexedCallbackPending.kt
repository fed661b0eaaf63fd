package app.evmerio

import androidx.compose.runtime.MutableState as f0_2
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.email.BugReportFragment
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel
import cz.melterel.etd.pdfactivity.etcs.PDFETCSActivity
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
import app.map2.MapFragment
import modes.ModeItem
import norravex.VehicleUI
import pdf.PdfCallback
import app.stations.DelayMode
import app.ui.TomorrowClickListener
import app.ui.TomorrowConfirmClickListener
import app.ui.XmlBaseActivity

/**
 * The kinds 4 and 8 of MultiplexedCallback (HeaderTopLineFragment's delay mode, PDFETCSActivity's PDF result), moved out of it unchanged until their screens are in the build;
 * each then goes back into MultiplexedCallback's when. Out of the build.
 */
@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
internal fun multiplexedCallbackPending(kind: Int, target: Any?, p1: Any?): Any? = when (kind) {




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
                            val context = modeBinding.root.context
                            val spinnerAdapter = ModeSpinnerAdapter(context, dataHolder as Array<ModeItem>)
                            modeBinding.spinnerChooseModeHeaderFragment.apply {
                                onItemSelectedListener = location as ModeSelectedListener
                                adapter = spinnerAdapter
                                setPopupBackgroundDrawable(DrawableUtils.getDrawable(modeBinding.root.context,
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

        else -> Unit
}
