package cz.melterel.etd.model.network

import cz.melterel.etd.model.repositories.interfaces.IETDRepository

import app.pdf.handlers.ApiRequestFactory

import app.rensator.FileEntityFactory

class ISModelXMLDictionary(
    val etdRepository: IETDRepository,
    val fileHelper: ApiRequestFactory
) {

    private val requestProcessor: FileEntityFactory =
        FileEntityFactory()

    /**
     * Stores the file for path once: download, send a rensator for its id_history, then save. Any
     * stored file with the same name skips all of it.
     */
    private suspend fun downloadXMLDictionary(
        path: String,
        pas_ident: String,
        pas_num: Int,
        version: Long,
        version_type: String
    ) {
        val fileName = path.substringAfterLast("/")
        // Nothing to download when a file with this name is already stored
        val existingFile = fileHelper.findSameFileName(fileName)
        if (existingFile != null) {
            return
        }
        val fileResponse =
            etdRepository.sendFileRequestToIS(path, pas_ident, pas_num, version, version_type)
        // Prefers the name the server sends and falls back to the last path segment.
        val fileName1 = fileResponse.payload?.fileData?.fileName ?: fileName
        val entity = requestProcessor.fileResponseToEntity(fileResponse, fileName1)
            ?: return
        val id_history = fileResponse.id_history ?: 0L
        // The rensator goes out before the save, so a failed save still leaves it sent.
        etdRepository.sendRensator(id_history, path, null)
        fileHelper.saveFileToDatabase(entity)
    }
}
