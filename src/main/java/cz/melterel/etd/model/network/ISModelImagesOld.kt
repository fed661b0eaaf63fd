/*
 * Downloads the SVG images listed in a FileJR response. Copies already held by the file helper are
 * reused, and the rest are fetched through the repository. Each pass walks a list of plain names
 * or versioned URLs and compares every entry against a snapshot from loadSavedFiles. A missing
 * file is requested, its Base64 content is decoded into a FileSvgEntity and saved, and then a
 * rensator call is sent with the response's history id. Reused and newly downloaded entities are
 * returned together, in list order.
 */
package cz.melterel.etd.model.network

import android.util.Base64
import android.util.Log
import app.pdf.handlers.ApiRequestFactory
import cz.melterel.etd.model.database.tables.FileSvgEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.response2.FileJR
import cz.melterel.etd.model.network.response2.FileResponseIS
import cz.melterel.etd.model.network.response2.FileSVGVersion
import cz.melterel.etd.model.repositories.interfaces.IETDRepository

/**
 * Both collaborators are used for the whole life of the object: the repository for network calls
 * and the factory for stored files.
 */
class ISModelImagesOld(
    val etdRepository: IETDRepository,
    val fileHelper: ApiRequestFactory
) {

    private suspend fun downloadSVGFiles(
        svgFilesNames: List<String?>?,
        authToken: String, id_object: Int, id_case: Long, organization_signature: String
    ): ArrayList<FileSvgEntity> {
        // A null list returns an empty result before any stored files are loaded.
        if (svgFilesNames == null) return ArrayList()

        // The snapshot is loaded once, before the loop. Entities saved during this loop are not in
        // it, so a name that appears twice in the list is checked against the earlier state.
        val svgImagesInPdf = fileHelper.loadSavedFiles()
        val result = ArrayList<FileSvgEntity>()
        for (imageName in svgFilesNames) {
            if (imageName == null) continue
            // Plain names match on name alone, so a stored entity is reused whatever its
            // versionTime.
            if (!imageNormalAlreadyInDatabase(
                    ArrayList(svgImagesInPdf ?: emptyList()),
                    imageName
                )
            ) {
                val response = etdRepository.sendFileRequestEnhancedToIS(
                    imageName,
                    authToken,
                    id_object,
                    id_case,
                    organization_signature
                )

                getSVGFile(response, 0L)?.let { svgImage ->
                    saveSVGToDatabase(svgImage)
                    result.add(svgImage)
                }
                // The rensator is sent even when no file could be built from the response. Its
                // failure is only logged, so the remaining names still download.
                try {
                    etdRepository.sendRensator(response.id_history ?: 0L, imageName, null)
                } catch (e: Exception) {
                    logInfo("send rensator failed")
                }
            } else {
                // The first stored entity whose name equals the requested name is added.
                svgImagesInPdf?.find { imageName.equals(it.name) }?.let {
                    result.add(it)
                }
            }
        }
        return result
    }

    private suspend fun downloadSVGFilesWithVersion(
        svgFilesNames: List<FileSVGVersion>?,
        authToken: String, id_object: Int, id_case: Long, organization_signature: String
    ): ArrayList<FileSvgEntity> {
        if (svgFilesNames == null) return ArrayList()

        val svgImagesInPdf = fileHelper.loadSavedFiles()
        val result = ArrayList<FileSvgEntity>()
        for (imageName in svgFilesNames) {
            if (imageName.url == null) continue
            // Reuse requires both the URL and the version to match, with a null version counting
            // as 0. A stored versionTime of 0 matches a null version, while a stored 3 against a
            // requested 5 triggers a fresh download.
            if (!imageAlreadyInDatabase(
                    ArrayList(svgImagesInPdf ?: emptyList()),
                    imageName
                )
            ) {
                val response = etdRepository.sendFileRequestEnhancedToIS(
                    imageName.url, authToken, id_object, id_case, organization_signature
                )

                // The requested version, with null stored as 0, becomes the entity's versionTime,
                // so the next check can match it.
                getSVGFile(response, imageName.version ?: 0L)?.let { svgImage ->
                    saveSVGToDatabase(svgImage)
                    result.add(svgImage)
                }
                try {
                    etdRepository.sendRensator(
                        response.id_history ?: 0L,
                        imageName.url,
                        null
                    )
                } catch (e: Exception) {
                    logInfo("send rensator failed")
                }
            } else {
                // The first stored entity with this name is added, whatever its version.
                svgImagesInPdf?.find { imageName.url.equals(it.name) }?.let {
                    result.add(it)
                }
            }
        }
        return result
    }

    /**
     * Returns null when the payload, its file name or the content is missing or blank. The entity
     * is named from the response payload, not from the requested name.
     */
    private fun getSVGFile(
        response: FileResponseIS,
        version: Long
    ): FileSvgEntity? {
        if (response.payload == null) return null
        val filedata = response.payload.fileData
        if (filedata?.fileName == null) return null

        var fileContent = response.fileContent
        if (fileContent.isNullOrBlank()) return null

        // Android's Base64.decode throws IllegalArgumentException on malformed input. Nothing here
        // catches it, so it ends the whole download loop.
        val decodedByteArray = Base64.decode(fileContent, Base64.DEFAULT)
        fileContent = String(decodedByteArray, Charsets.UTF_8)
        // Every other numeric field is set to zero, and the id is null.
        return FileSvgEntity(null, filedata.fileName, 0, 0L, 0L, 0, version, fileContent)
    }

    private fun imageAlreadyInDatabase(
        listOfSvgImagesInDatabase: ArrayList<FileSvgEntity>,
        imageName: FileSVGVersion
    ): Boolean {
        for (svgItemInDatabase in listOfSvgImagesInDatabase) {
            // The name and the version must both match on the same stored item.
            if (imageName.url?.equals(svgItemInDatabase.name) == true && svgItemInDatabase.versionTime == (imageName.version ?: 0L)) {
                Log.d("ISModel", "imageAlreadyInDatabase image ${imageName.url}already in database")
                return true
            }
        }
        return false
    }

    private fun imageNormalAlreadyInDatabase(
        listOfSvgImagesInDatabase: ArrayList<FileSvgEntity>,
        imageName: String
    ): Boolean {
        for (svgItemInDatabase in listOfSvgImagesInDatabase) {
            if (imageName.equals(svgItemInDatabase.name)) {
                Log.d(
                    "ISModel",
                    "imageNormalAlreadyInDatabase image ${svgItemInDatabase.name}already in database"
                )
                return true
            }
        }
        return false
    }

    private suspend fun saveSVGToDatabase(fileSvg: FileSvgEntity) {
        fileHelper.fileStore.saveFileToDatabase(fileSvg)
    }

    /**
     * Versioned URLs are processed first, then plain names. Each pass loads its own snapshot, so
     * files saved by the versioned pass count as stored in the plain pass.
     */
    suspend fun downloadImages(
        jr: FileJR, authToken: String,
        id_object: Int, id_fct: Long, organization_signature: String
    ): ArrayList<FileSvgEntity> {
        val result = ArrayList<FileSvgEntity>()

        if (!jr.fileSVGVersions.isNullOrEmpty()) {
            val sgvImagesList = downloadSVGFilesWithVersion(
                jr.fileSVGVersions, authToken, id_object, id_fct, organization_signature
            )
            result.addAll(sgvImagesList)
        }

        // A null fileSVG or fileName list adds nothing.
        result.addAll(
            downloadSVGFiles(
                jr.fileSVG?.fileName, authToken, id_object, id_fct, organization_signature
            )
        )

        return result
    }

    /**
     * Only the versioned list is processed; names in fileSVG are not used.
     */
    suspend fun downloadImagesWithoutVersion(
        jr: FileJR, authToken: String,
        id_object: Int, id_case: Long, organization_signature: String
    ): ArrayList<FileSvgEntity> {
        return downloadSVGFilesWithVersion(
            jr.fileSVGVersions,
            authToken,
            id_object,
            id_case,
            organization_signature
        )
    }

    /**
     * Messages are logged at info level under the ISModelImages tag.
     */
    fun logInfo(msg: String) {
        Logger.i("ISModelImages", msg)
    }

}
