package cz.melterel.etd.spo.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.model.SPOAcquaintedController
import spo.transfer.SpoDownloader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.spo.cancelled.SpoDownloadContinuation

class WELLAVIKViewmodel(context: Context, private val downloader: SpoDownloader,private val acquaintedController: SPOAcquaintedController) : ViewModel() {

    // UI state - PDF only
    private val pdfState = MutableStateFlow(emptyList<Any>())

    val pdfStateView = pdfState

    private var initialized = false

    fun logInfo(msg: String) {
        Logger.i("WELLAVIKViewmodel", msg)
    }

    /**
     * This runs only once per view model. Later calls are ignored even with other track names,
     * including calls made while the first download is still running, because the flag is set
     * before launch.
     */
    fun initialize(trackNamesToDownload: List<String>) {
        if (initialized) return
        initialized = true
        logInfo("Initialization with tracknames to download: ${trackNamesToDownload.joinToString { it }}")
        viewModelScope.launch(block = SpoDownloadContinuation(this@WELLAVIKViewmodel, trackNamesToDownload, null))
    }

}
