/*
 * Turns Base64 text received for a train into database entities: raw bytes for a FileEntity, or
 * decoded text for a FileXMLEntity, gunzipped first when the name ends in ".gz". Both builders
 * return null on blank content, stamp the entity with the current wall-clock time and leave id and
 * file-system path null.
 */
package app.rensator

import android.util.Base64
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.model.network.response2.TrainIdentIS
import cz.melterel.etd.model.network.response2.buildTrainIdent
import app.evmerio.TrainInfo
import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream
import java.nio.charset.StandardCharsets

class FileEntityFactory {
    /**
     * Returns null on blank content or a missing train identity; otherwise the decoded bytes are
     * stored unchanged, with the identity built from both the entity and the TrainInfo.
     */
    fun createFileEntity(fileContent: String, trainEntity: TrainIdentIS?, fileName: String, train: TrainInfo): FileEntity? {
        if(fileContent.isBlank())return null
        if(trainEntity == null)return null
        val fileBytes = Base64.decode(fileContent, Base64.DEFAULT)
        return FileEntity(id = null, name = fileName, trainIdent = buildTrainIdent(trainEntity, train), PAIdent = train.paIdent, dateTime = System.currentTimeMillis(), pathToFileSystem = null, file = fileBytes)
    }

    fun createFileXmlEntity(fileContent: String, trainEntity: TrainIdent, fileName: String, paIdent:String,  isFileEnriched: Boolean, timeStamp: Long, crc: Long): FileXMLEntity? {
        if(fileContent.isBlank())return null
        val fileBytes = Base64.decode(fileContent, Base64.DEFAULT)
        // The name suffix alone picks the path: "a.xml.gz" is gunzipped, while "a.xml" is decoded
        // directly as UTF-8.
        val xmlByteArrayValue = if(fileName.endsWith(".gz")) gunzipToString(fileBytes) else fileBytes.toString(Charsets.UTF_8)
        return FileXMLEntity(id = null, name = fileName, trainIdent = trainEntity, PAIdent = paIdent, dateTime = System.currentTimeMillis(), pathToFileSystem = null, file = xmlByteArrayValue,
            wasEnhanced = isFileEnriched, versionTime = timeStamp, versionTimeOriginal = crc)
    }

    /**
     * Reads the whole decompressed stream into memory as UTF-8, and use closes the reader and its
     * streams even when reading throws.
     */
    fun gunzipToString(compressed: ByteArray): String {
        GZIPInputStream(ByteArrayInputStream(compressed)).bufferedReader(StandardCharsets.UTF_8).use { reader -> return reader.readText()
        }
    }

}
