package app.pdf.handlers

import android.content.Intent
import app.databinding.FragmentPdfBinding
import app.evmerio.Connectivity
import common.ResultUtils
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.pdfactivity.PDFActivity

/**
 * ActivityObserver's kinds 0 (PDFActivity's loading-panel title: ProgressBinding has no titleText)
 * and else (MainActivity's online PDF opener: it reads searchState/SearchUiState.ttpRequest, which
 * MainActivity lacks), moved aside unchanged; each goes back into the observer's `when` with what it
 * reads. Out of the build.
 */
internal fun activityObserverPending(activity: Any, s: String?, kind: Int) {
        when (kind) {
            0 -> {
                // The title is force-unwrapped, so a null value throws here.
                val activity = activity as PDFActivity
                (activity.uiHelper.binding as FragmentPdfBinding).toolbarLayout.titleText.setText(s!!)
            }

            else -> {
                val activity = activity as MainActivity

                // A null or empty file name starts nothing.
                if (s != null && !s.isEmpty()) {
                    // fileName is set before the extras are read, so "filename" carries the new
                    // value. With no selected train, nothing is started.
                    activity.mainViewModel.selectedTrain?.fileName = s
                    activity.mainViewModel.selectedTrain?.let {
                        // This throws if the current search state is not a SearchUiState.
                        val ss = (activity.mainViewModel.searchState.current as SearchUiState).ttpRequest
                        // This path always sends ONLINE, whatever the actual connectivity is.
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
                        // The filter travels as the enum name string, not the enum itself.
                        intent.putExtra("FILTER_TYPE", it.resolveResult().name)
                        intent.putExtra("ttp_request", ss)
                        // Request code 1 identifies this launch when the result comes back.
                        activity.startActivityForResult(intent, 1)
                    }
                }
            }
        }
}
