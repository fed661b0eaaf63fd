/*
 * Lifecycle observer that logs resume, pause and destroy, and keeps a flag that tells a real trip
 * to the background apart from a configuration change such as rotation.
 */
package app.pdf.handlers

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.pdfactivity.PDFActivityViewModel

/**
 * PDFStateObserver
 *
 * Observes lifecycle changes such as app visibility and device rotation for use in PDFActivity.
 */
internal class PdfStateObserver(private val viewModel: PDFActivityViewModel) :
    DefaultLifecycleObserver {
    /**
     * Starts true and is cleared only by a pause that is not a configuration change. The next
     * resume sets it again, so the resume branch runs only after such a pause.
     */
    private var active = true

    fun logMessage(msg: String) {
        Logger.i("PDFStateObserver", msg)
    }

    override fun onResume(owner: LifecycleOwner) {
        logMessage("onResume")
        if (!active) {
            active = true
            viewModel.intentData?.let { intentData ->
                intentData.trIdent
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        logMessage("onDestroy")
    }

    override fun onPause(owner: LifecycleOwner) {
        logMessage("onPause")
        // Owners that are not an Activity skip all pause handling after the first log line.
        val activity = owner as? Activity
        activity?.applicationContext?.let {
            logMessage("onPause is changing: ${activity?.isChangingConfigurations}")
            // A rotation leaves active untouched, so the following resume only logs.
            if (activity?.isChangingConfigurations == true) {
                logMessage("Device rotated")
            } else {
                logMessage("App sent to background - sending ")
                active = false
                viewModel.intentData?.let { intentData ->
                    intentData.trIdent
                }
            }
        }
    }
}
