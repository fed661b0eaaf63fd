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
 * Kind 8 of MultiplexedCallback (PDFETCSActivity's PDF result), moved out of it unchanged until its screen's members are in the build;
 * it then goes back into MultiplexedCallback's when. Out of the build.
 */
@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
internal fun multiplexedCallbackPending(kind: Int, target: Any?, p1: Any?): Any? = when (kind) {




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
