package app.pdf.handlers

import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.pdfactivity.evmerio.PDFEvmerioActivity

/**
 * ActivityStatusObserver's kind for the HV PDF viewer (PDFEvmerioActivity, not in the build),
 * moved aside unchanged; it goes back as the observer's else branch when that screen comes in.
 * Out of the build.
 */
internal fun activityStatusObserverPending(owner: Any, value: Any?) {
            run {
                (owner as PDFEvmerioActivity).uiHelper.updateStatus(value as DownloadStatus)
            }
}
