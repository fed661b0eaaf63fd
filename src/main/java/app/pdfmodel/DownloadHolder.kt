package app.pdfmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a PDF timetable download for a view model: the scope it runs in, the downloader, and the
 * name of the last file stored.
 */
class DownloadHolder(val viewModel: Any) {
    lateinit var scope: CoroutineScope
    var downloader: Any? = null
    val downloadedFile = MutableLiveData<String>()

    fun onFileDownloaded(fileName: String) {
        downloadedFile.postValue(fileName)
    }
}
