/*
 * Checks through ApiRequestFactory that files needed for display exist, throwing
 * ETDCorruptFileException with a user-facing message when a requested SVG name or the named
 * dictionary file is not found.
 */
package cz.melterel.etd.model.database

import exceptions.ETDCorruptFileException
import app.pdf.handlers.ApiRequestFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileValidator(private val fileHelper: ApiRequestFactory){

    /**
     * Null or empty input passes. Otherwise each name needs an exact match: [a.svg, b.svg] against
     * stored [a.svg] throws. A null file list counts as nothing found.
     */
    suspend fun validateSVG(xmlDictionary: List<String>?) {
        if (xmlDictionary.isNullOrEmpty()) {
            return
        }

        val svgFiles = fileHelper.getAllSvgFiles()

        val allExists = xmlDictionary.all { svgFile ->
            svgFiles?.any { it.name == svgFile } ?: false
        }

        if (!allExists) {
            throw ETDCorruptFileException(
                "Požadovaná data nejsou korektní a proto není možné obsah zobrazit. Kontaktujte podporu."
            )
        }
    }

    /**
     * The lookup runs on Dispatchers.IO, and a null result throws.
     */
    suspend fun validateXmlDictionary(fileName: String?) {
        val dictionaryEntity = withContext(Dispatchers.IO) {
            fileHelper.findSameFileName(fileName)
        }

        if (dictionaryEntity == null) {
            throw ETDCorruptFileException(
                "Požadovaná data nejsou korektní a proto není možné obsah zobrazit. Kontaktujte podporu."
            )
        }
    }
}
