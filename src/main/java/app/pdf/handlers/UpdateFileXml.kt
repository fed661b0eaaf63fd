/*
 * Writes the given FileXMLEntity back through the file repository's updateFileXml.
 */
package app.pdf.handlers

import cz.melterel.etd.model.database.tables.FileXMLEntity

class UpdateFileXml(
    private val viewModel: ApiRequestFactory,
    private val entity: FileXMLEntity
) {
    suspend fun run() {
        viewModel.fileRepository.updateFileXml(entity)
    }
}
