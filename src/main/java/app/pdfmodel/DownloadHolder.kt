package app.pdfmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs a PDF timetable download for a view model: the scope it runs in, the downloader, and the
 * name of the last file stored.
 */
class DownloadHolder(val viewModel: Any) {
    lateinit var scope: CoroutineScope
    /** The running PDF download, which the main screen's cancel stops (UiCallback kind 10). */
    var downloadTask: Job? = null
    var downloader: Any? = null
    val downloadedFile = MutableLiveData<String>()

    fun onFileDownloaded(fileName: String) {
        downloadedFile.postValue(fileName)
    }
}
