/*
 * Holds the bytes of one PDF for the viewer activity across configuration changes. loadPdfFile
 * fetches the named file from PdfStorageController in viewModelScope, keeps the bytes and posts
 * them to pdfFile. If the result is null, pdfBytes stays null, so the next call fetches again.
 */
package cz.melterel.etd.pdfactivity.etcs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.melterel.etd.model.PdfStorageController
import cz.melterel.etd.model.database.daos.FileDao
import kotlinx.coroutines.launch

class PDFETCSActivityViewModel (
    private val dataSource: FileDao,
    private val pdfFilesController: PdfStorageController
) : ViewModel() {
    private val liveData = MutableLiveData<ByteArray?>()
    private val loadingState = MutableLiveData(false)
    /**
     * Nothing in this class changes this value, so pdfOption always returns 0.
     */
    private var position: Int = 0
    /** The page the viewer opens the document at. */
    val pdfOption: Int get() = position
    private var hasLoaded = false
    var pdfBytes: ByteArray? = null
        private set
    val pdfFile: LiveData<ByteArray?>
        get() = liveData

    fun loadPdfFile(name: String?) {
        // Already loaded bytes survive a configuration change
        if (pdfBytes == null) {
            // postValue delivers the result to observers on the main thread, so the activity's
            // observer may run after this coroutine has finished.
            viewModelScope.launch {
                loadingState.postValue(true)
                pdfBytes = pdfFilesController.getFileByName(name)
                liveData.postValue(pdfBytes)
                loadingState.postValue(false)
            }
        }
    }
}
