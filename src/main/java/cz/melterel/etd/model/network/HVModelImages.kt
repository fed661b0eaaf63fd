/*
 * Gathers the SVG images a timetable lists for a train, taking each from locally saved files when
 * a file of that name exists and otherwise requesting it over the network, decoding it and saving
 * it. downloadImages drives the work on the IO dispatcher, starting one concurrent job per listed
 * file; imageNormalAlreadyInDatabase decides reuse and getSVGFile turns a response into a stored
 * entity. Results from all jobs are awaited and null outcomes dropped.
 */
package cz.melterel.etd.model.network

import android.util.Base64
import android.util.Log
import cz.melterel.etd.model.database.tables.FileSvgEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.response.DataTimeTableResponse
import cz.melterel.etd.model.network.response.FileResponse
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import app.evmerio.RequestBuilder
import app.evmerio.TrainInfo
import app.pdf.handlers.ApiRequestFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.util.Collections

class HVModelImages(
    val etdRepository: IETDRepository,
    val fileHelper: ApiRequestFactory,
    val hvRequestBuilder: RequestBuilder,
) {
    /**
     * Matches names exactly and case-sensitively; returns false for an empty list or for entries
     * without a name.
     */
    private fun imageNormalAlreadyInDatabase(
        svgFilesDB: List<FileSvgEntity>,
        nameOfSVG: String,
    ): Boolean {
        for (svgDb in svgFilesDB)
            if (svgDb.name?.equals(nameOfSVG) == true) {
                Log.d(
                    "ISModel",
                    "imageNormalAlreadyInDatabase image ${svgDb.name}already in database"
                )
                return true
            }
        return false
    }

    /**
     * Returns null when the timetable lists no SVG files; otherwise returns the reused and newly
     * saved images, with failed or empty downloads left out.
     */
    suspend fun downloadImages(
        dataTimetable: DataTimeTableResponse,
        train: TrainInfo,
        transactionId: String,
    ): List<FileSvgEntity>? = withContext(Dispatchers.IO) {
        val svgFiles = dataTimetable.payload?.timetableXMLInfo?.fileSVG
        val svgImages = fileHelper.loadSavedFiles() ?: emptyList()
        val imgList = Collections.synchronizedList(ArrayList<FileSvgEntity>())

        // one concurrent job per SVG file: reuse the stored image or download and store it
        val deferredResults = svgFiles?.map { svgImage ->
            async {
                // A listed file without a name throws here, and awaitAll rethrows it.
                val isInDB = imageNormalAlreadyInDatabase(
                    svgFilesDB = ArrayList(svgImages),
                    nameOfSVG = svgImage.name!!
                )
                if (isInDB) {
                    val inDb = svgImages.firstOrNull {
                        svgImage.name.equals(it.name, false)
                    }?.also(imgList::add)
                    logInfo("already in database: ${svgImage.name} - downloadSVGFiles")
                    return@async inDb
                }
                // A missing size is sent as 0.
                val fileReq =
                    hvRequestBuilder.buildFileRequest(
                        svgImage.name,
                        svgImage.size ?: 0,
                        train,
                        transactionId
                    )
                val fileRequest = etdRepository.sendFileRequestToEnrichedHv(
                    fileReq
                )
                // Only a successful result yields an image; any other result makes this job return
                // null.
                when (fileRequest) {
                    is NetworkResult.Success -> {
                        val svgFile = getSVGFile(
                            fileSvg = fileRequest.data, nameSVG = svgImage.name, trainInfoId = 0
                        ) ?: return@async null
                        fileHelper.fileStore.saveFileToDatabase(svgFile)
                        imgList.add(svgFile)
                        return@async svgFile
                    }

                    else -> null
                }
            }
        }
        // Results keep the order of the listed files.
        val downloadedFList = deferredResults?.awaitAll()?.filterNotNull()
        logInfo("downloaded: ${downloadedFList?.joinToString { it.name }}")
        return@withContext downloadedFList
    }


    /**
     * Returns null for a missing name or blank content; otherwise decodes the Base64 content as
     * UTF-8 text into an entity whose first field is null and whose other numeric fields, besides
     * trainInfoId, are zero.
     */
    fun getSVGFile(fileSvg: FileResponse, nameSVG: String?, trainInfoId: Long): FileSvgEntity? {
        nameSVG ?: return null
        val content: String = fileSvg.fileContent
        if (content.isBlank()){
            return null
        }
        val decodedContent = Base64.decode(content, Base64.DEFAULT)
        val dataContent = String(decodedContent, charset = Charsets.UTF_8)
        return FileSvgEntity(null, nameSVG, 0, 0L, 0L, 0, trainInfoId, dataContent)
    }


    fun logInfo(msg: String) {
        Logger.i(
            "ISModelImages",
            msg
        )
    }
}
