/*
 * Reacts to a String update by changing one of three activities, chosen by kind. On a PDFActivity
 * it writes the value into the toolbar status text, and on a PDFEvmerioActivity it shows it as an
 * error message. On a MainActivity it treats a non-empty value as a file name: it stores the name
 * on the view model's selected train, then launches PDFActivity for a result. The intent extras
 * carry the train's fields, the downloader's file-part request and the resolved filter name.
 */
package app.pdf.handlers

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.databinding.FragmentPdfBinding
import app.databinding.BasePdfBinding
import app.evmerio.Connectivity
import common.ResultUtils
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.pdfactivity.evmerio.PDFEvmerioActivity

// kind selects which activity this observer updates
class ActivityObserver(
    val activity: AppCompatActivity,
    val kind: Int
) : Observer<String?> {

    /**
     * kind 0 expects a PDFActivity, 1 a PDFEvmerioActivity and any other value a MainActivity. A
     * mismatched activity throws ClassCastException on the first cast.
     */
    override fun onChanged(s: String?) {
        when (kind) {
            0 -> {
                // This branch needs a non-null value, because s!! throws NullPointerException when
                // the observed value is null.
                val activity = activity as PDFActivity
                (activity.uiHelper.binding as FragmentPdfBinding).toolbarLayout.statusText.setText(s!!)
            }

            1 -> {
                val activity = activity as PDFEvmerioActivity
                val base: BasePdfBinding = activity.uiHelper.binding
                // The error view is made visible on every update, even when the value is null.
                base.errorMessage.visibility = View.VISIBLE
                base.errorMessage.text = s
            }

            else -> {
                val activity = activity as MainActivity

                // A null or empty value does nothing, so no activity is launched.
                if (s != null && !s.isEmpty()) {
                    // Setting fileName first means the "filename" extra read below carries this
                    // new name, and a null selectedTrain skips both steps.
                    activity.mainViewModel.selectedTrain?.fileName = s
                    activity.mainViewModel.selectedTrain?.let {
                        // the timetable request of the download that stored this file (PdfFileDownloader)
                        val ss = (activity.mainViewModel.sendCoordinator.downloader as PdfFileDownloader).filePartRequest
                        // Connectivity is fixed to ONLINE here and is not taken from the train.
                        val connectivity = Connectivity.ONLINE

                        val intent = Intent(activity, PDFActivity::class.java)
                        intent.putExtra("via", it.via)
                        intent.putExtra("destination", it.destination)
                        intent.putExtra("id", it.number)
                        intent.putExtra("paIdent", it.paIdent)
                        var trainIdentum = 0
                        try {
                            trainIdentum = Integer.parseInt(it.trainNumberString)
                        } catch (e: Exception) {
                            // a non-numeric train number leaves 0
                        }

                        intent.putExtra("isMidnight", it.isMidnight)
                        intent.putExtra("train_number", trainIdentum)
                        intent.putExtra("connectivity", connectivity)
                        intent.putExtra("filename", it.fileName)
                        intent.putExtra("trainTransportID", it.trIdent)
                        ResultUtils.log("sending: ${it.resolveResult().name} - ${it.resolveResult()}")
                        intent.putExtra("FILTER_TYPE", it.resolveResult().name)
                        intent.putExtra("ttp_request", ss)
                        // The launched activity returns its result under request code 1.
                        activity.startActivityForResult(intent, 1)
                    }
                }
            }
        }
    }
}
