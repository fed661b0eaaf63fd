/*
 * Starts a one-time download of the given tracks through spoDownloadContinuation in
 * viewModelScope. pdfState holds the PDF results, and pdfStateView is the same instance.
 */
package cz.melterel.etd.spo.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.model.SPOAcquaintedController
import spo.transfer.SpoDownloader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.spo.cancelled.spoDownloadContinuation
import cz.melterel.etd.spo.domain.SPOMetaData

class WELLAVIKViewmodel(context: Context, val downloader: SpoDownloader, val acquaintedController: SPOAcquaintedController) : ViewModel() {

    // UI state - PDF only
    val pdfState = MutableStateFlow(emptyList<Any>())

    val pdfStateView = pdfState

    private var initialized = false

    fun logInfo(msg: String) {
        Logger.i("WELLAVIKViewmodel", msg)
    }

    fun initialize(trackNamesToDownload: List<SPOMetaData>) {
        // After the first call, later calls do nothing, even with a different list. The flag is
        // set before launch, so a repeated call cannot start a second download.
        if (initialized) return
        initialized = true
        logInfo("Initialization with tracknames to download: ${trackNamesToDownload.joinToString { it.trackName }}")
        viewModelScope.launch { spoDownloadContinuation(this@WELLAVIKViewmodel, trackNamesToDownload) }
    }

}
