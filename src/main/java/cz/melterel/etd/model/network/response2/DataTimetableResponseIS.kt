package cz.melterel.etd.model.network.response2

import androidx.annotation.Keep
import cz.melterel.etd.model.network.response.MessageHeader

/**
 * The timetable files that IS offers for a train; isFromCache tells that the server answered
 * from its cache, so no confirmation is sent.
 */
@Keep
data class DataTimetableResponseIS(
    val code: Int?,
    val message: List<String>?,
    val payload: DataTimetablePayloadIS?,
    val isFromCache: Boolean?
)

@Keep
data class DataTimetablePayloadIS(
    val messageHeader: MessageHeader,
    val trainIdent: TrainIdentIS,
    val timetableData: TimetableDataIS?,
    val result: ResultIS
)

@Keep
data class ResultIS(val code: Int?, val description: String?)

@Keep
data class TimetableDataIS(val fileJR: FileJR?, val fileSJR: FileSJRIS?)

@Keep
data class FileSJRIS(val fileSJRInfo: List<FileDict>?)

/**
 * The XML timetable file and the SVG pictures it uses.
 */
@Keep
data class FileJR(
    val fileName: String?,
    val versionEnriched: Long?,
    val versionOriginal: Long?,
    val fileSVG: FileSVGNames?,
    val fileSVGVersions: List<FileSVGVersion>?
)

@Keep
data class FileSVGNames(val fileName: List<String>?)

/** An SVG picture by its url (its name) and version. */
@Keep
data class FileSVGVersion(val url: String?, val version: Long?)

/**
 * One file from IS; fileContent is its Base64 text and id_history the id to confirm it with.
 */
@Keep
data class FileResponseIS(
    val code: Int?,
    val message: List<String>?,
    val id_history: Long?,
    val fileContent: String,
    val payload: FileResponsePayloadIS?
)

@Keep
data class FileResponsePayloadIS(val fileData: FileDataIS)
