/*
 * Downloads the files through the view model's downloader and publishes each result with PDF
 * content to pdfState as an attachment holder. It then logs the track names it got and notes when
 * any result carries an error.
 */
package app.spo.cancelled

import spo.attachment.AttachmentHolder
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.ui.viewmodel.WELLAVIKViewmodel

suspend fun spoDownloadContinuation(viewmodel: WELLAVIKViewmodel, files:List<SPOMetaData>){
    val downloadResult = viewmodel.downloader.downloadMultipleFiles(files)
    val downloaded = downloadResult.filter{it.pdfContent != null}
    val list = downloaded.map {
        AttachmentHolder(it.metaData, it.pdfContent ?: "", it.items)
    }
    // Replaces the whole list, so if every download fails, pdfState becomes empty.
    viewmodel.pdfState.value = list

    val exceptions = downloadResult.mapNotNull { it.error }
    viewmodel.logInfo("Downloaded: ${downloaded.joinToString{ it.metaData.trackName }}")
    if (exceptions.isNotEmpty()) {
        viewmodel.logInfo("Failed to download some because ")
    }
}
