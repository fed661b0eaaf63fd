/*
 * Keeps the local store of SVG images in step with the file list of a FileJR: downloadImages
 * handles versioned entries first, then plain URLs, and each path loads the saved images once and
 * runs one coroutine per URL on the IO dispatcher. An entry whose URL contains the name of a saved
 * image is taken from the store; for versioned entries, its version must also match that image's
 * versionTime. Every other entry is requested from IS, Base64-decoded into a FileSvgEntity, saved
 * and reported with sendRensator. Results are only written to the store, and downloadImages
 * returns nothing.
 */
package cz.melterel.etd.model.network

import android.util.Base64
import android.util.Log
import cz.melterel.etd.model.database.tables.FileSvgEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.response2.FileJR
import cz.melterel.etd.model.network.response2.FileResponseIS
import cz.melterel.etd.model.network.response2.FileSVGVersion
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import app.pdf.handlers.ApiRequestFactory as FileHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.util.Collections

class ISModelImages(val etdRepository: IETDRepository, val fileHelper: FileHelper) {

    /**
     * Unversioned download: a URL counts as cached when any saved image name is a substring of it,
     * with no version check, and fetched files get versionTime 0. A null list yields an empty list
     * without loading anything.
     */
    private suspend fun downloadSVGFiles(
        urlList: List<String>?,
        transaction_id: String,
        trainNumber: Int,
        validForDate: Long,
        paIdent: String
    ): List<FileSvgEntity> = withContext(Dispatchers.IO) {
        if (urlList == null) {
            return@withContext arrayListOf()
        }

        logInfo("downloading SVG files ")

        // One snapshot of the saved images serves every URL of this call, so files saved by its
        // own coroutines are not seen by the others.
        val svgImages = fileHelper.getSVGFiles() ?: listOf()
        // Synchronized because the async blocks below may add to it from several IO threads at
        // once.
        val imgList = Collections.synchronizedList(arrayListOf<FileSvgEntity>())

        // download images from IS (or search in database)
        val listSvg = urlList.map { url ->
            async {
                // This is a substring match: a saved image named "a.svg" matches both ".../a.svg"
                // and ".../xa.svg". Each check gets its own copy of the snapshot.
                if (imageNormalAlreadyInDatabase(ArrayList(svgImages), url)) {
                    val svg = svgImages.find { url.contains(it.name) }?.also {
                        imgList.add(it)
                    }
                    logInfo("already in database: $url - downloadSVGFiles")
                    return@async svg
                }
                val response = etdRepository.sendFileRequestEnhancedToIS(url, transaction_id, trainNumber, validForDate, paIdent)
                // Version 0 is stored here, so a later versioned check with a null or 0 version
                // counts this file as current.
                val file = getSVGFile(response, 0)

                file?.let {
                    saveSVGToDatabase(it)
                    imgList.add(it)
                }

                try {
                    // Sent whether or not a file was parsed, with id_history falling back to 0. A
                    // failed rensator is only logged, so one failure does not fail the whole
                    // batch.
                    etdRepository.sendRensator(response.id_history ?: 0, url, null)
                } catch (ex: Exception) {
                    logInfo("send rensator failed")
                }
                file
            }
        }.awaitAll()
        // Holds cache hits and fetched files together, in urlList order. A response with no file
        // name or blank content drops out here.
        val listSvgArrayList = listSvg.filterNotNull()

        logInfo("downloaded: " + listSvgArrayList.joinToString { it.name })
        listSvgArrayList
    }

    /**
     * Stiahne SVG obrazky podla zoznamu verzii, obrazky s rovnakou verziou berie z local databazy.
     */
    private suspend fun downloadSVGFilesWithVersion(
        urlList: List<FileSVGVersion>?,
        transaction_id: String,
        trainNumber: Int,
        validForDate: Long,
        paIdent: String
    ): List<FileSvgEntity> = withContext(Dispatchers.IO) {
        if (urlList == null) {
            return@withContext arrayListOf()
        }

        logInfo("start download SVG files with versions, images to download: ${urlList.size}")

        val svgImages = fileHelper.getSVGFiles() ?: listOf()
        val imgList = Collections.synchronizedList(arrayListOf<FileSvgEntity>())

        // download images from IS (or search in database)
        val listSvg = urlList.map { fileSvg ->
            async {
                // An entry without a URL is skipped and leaves no trace in the result.
                val url = fileSvg.url ?: return@async null

                // check if svg image version already exists in database
                if (imageAlreadyInDatabase(ArrayList(svgImages), fileSvg)) {
                    logInfo("already in database: $fileSvg")
                    // find image in downloaded images
                    return@async svgImages.find { url.contains(it.name) }
                }
                val response = etdRepository.sendFileRequestEnhancedToIS(url, transaction_id, trainNumber, validForDate, paIdent)
                // The entry's version, or 0 when it is missing, becomes versionTime, the value
                // imageAlreadyInDatabase compares on the next run.
                val file = getSVGFile(response, fileSvg.version ?: 0)

                file?.let {
                    saveSVGToDatabase(it)
                    imgList.add(it)
                }

                try {
                    etdRepository.sendRensator(response.id_history ?: 0, url, null)
                } catch (ex: Exception) {
                    logInfo("send rensator failed")
                }
                file
            }
        }.awaitAll()
        val listSvgArrayList = listSvg.filterNotNull()

        logInfo("downloaded: " + listSvgArrayList.joinToString { it.name })
        listSvgArrayList
    }

    /**
     * Returns null when the payload has no file name or the content is blank. Otherwise it decodes
     * Base64 with flags 0 (DEFAULT) and reads the bytes as UTF-8. The name comes from the
     * response, not from the requested URL.
     */
    internal fun getSVGFile(fileResponse: FileResponseIS, time: Long): FileSvgEntity? {
        fileResponse.payload?.fileData?.fileName?.let {
            val content = fileResponse.fileContent
            if (content.isBlank()) {
                return null
            }

            val bytes = Base64.decode(content, 0)
            val svgImage = String(bytes, Charsets.UTF_8)
            return FileSvgEntity(
                name = it,
                versionTime = time,
                content = svgImage
            )
        }
        return null
    }

    /**
     * Vrati true ak obrazok uz existuje v local databaze podla FileSVGVersion a to podla url,
     * hlada originalny obrazok
     */
    internal fun imageAlreadyInDatabase(
        svgFilesInDatabase: ArrayList<FileSvgEntity>,
        svgFileVersion: FileSVGVersion
    ) =
        svgFilesInDatabase.any {
            // Both conditions must hold. For example, url ".../a.svg" with version 5 matches a
            // saved "a.svg" only if its versionTime is 5, and a null version compares as 0.
            if (svgFileVersion.url?.contains(it.name) == true && it.versionTime == (svgFileVersion.version ?: 0L)) {
                Log.d("ISModel", "imageAlreadyInDatabase image ${svgFileVersion.url}already in database")
                true
            } else {
                false
            }
        }

    /**
     * Vrati true ak obrazok uz existuje v local databaze podla url,
     * hlada originalny obrazok
     */
    internal fun imageNormalAlreadyInDatabase(
        svgFilesInDatabase: ArrayList<FileSvgEntity>,
        url: String
    ) =
        svgFilesInDatabase.any {
            if (url.contains(it.name)) {
                Log.d("ISModel", "imageNormalAlreadyInDatabase image ${it.name}already in database")
                true
            } else {
                false
            }
        }

    internal suspend fun saveSVGToDatabase(svgFile: FileSvgEntity) {
        fileHelper.repository.saveFileToDatabase(svgFile)
    }

    /**
     * Both paths run in sequence, versioned first. Their lists are discarded, so the only lasting
     * effect is what saveSVGToDatabase wrote. A null fileSVG makes the plain path return at once.
     */
    suspend fun downloadImages(jr: FileJR, transactionId: String, trainNumber: Int, updatedOn: Long, procIdent: String) {
        logInfo("Starting downloading images")
        if (!jr.fileSVGVersions.isNullOrEmpty()) {
            downloadSVGFilesWithVersion(jr.fileSVGVersions, transactionId, trainNumber, updatedOn, procIdent)
        }

        val listOfUrls = jr.fileSVG?.fileName
        downloadSVGFiles(listOfUrls, transactionId, trainNumber, updatedOn, procIdent)
        logInfo("images donwloaded")
    }


    fun logInfo(msg: String) {
        Logger.i("ISModelImages", msg)
    }
}

/**
 * Maps getSVGFiles onto loadSavedFiles, so both download paths read the saved images through one
 * name.
 */
private suspend fun FileHelper.getSVGFiles() = loadSavedFiles()

private val FileHelper.repository get() = fileStore
