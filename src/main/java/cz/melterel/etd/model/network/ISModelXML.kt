package cz.melterel.etd.model.network

import android.util.Log
import app.pdf.handlers.findXmlFile
import cz.melterel.etd.model.network.response2.buildTrainIdent
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response2.FileResponseIS
import cz.melterel.etd.model.network.response2.TrainIdentIS
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import exceptions.ETDCorruptFileException
import exceptions.ExistingFileException
import app.pdf.handlers.ApiRequestFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.rensator.FileEntityFactory
import retrofit2.HttpException
import app.evmerio.TrainInfo
import java.net.HttpURLConnection

class ISModelXML(val etdRepository: IETDRepository, val fileHelper: ApiRequestFactory) {

    private val requestProcessor = FileEntityFactory()
    /**
     * Reflects the last downloadFile call on this instance: downloadXMLFile resets it to true, and
     * downloadFile sets it false once it falls back to the non-enhanced file.
     */
    var wasEnhanced: Boolean = true


    /**
     *
     * Vrací název souboru a soubor jako base64
     *
     *
     * @param fileName název souboru
     * @param transactionId id transakce
     * @param trainIdentModel identifikace vlaku
     * @param trainInfo information o vlaku
     * @param timestampInicialization id vytvoření requestu
     * @param sendCode kod posilani
     * @param lastChangeTimestamp timestamp posledni ecu zmeny
     * @param typeOfDoc typ dokumentu
     * @param requireEnhancedFile - true pokud pozadava na enchanced soubor
     * @return dvojice název souboru - kod souboru
     */

    suspend fun downloadFile(
        fileName: String,
        transactionId: String,
        trainIdentModel: TrainIdentIS,
        trainInfo: TrainInfo,
        timestampInicialization: Long,
        sendCode: Int,
        lastChangeTimestamp: Long,
        typeOfDoc: String,
        requireEnhancedFile: Boolean
    ): FileResponseIS {
        var message: FileResponseIS

//      Kod pro stazeni enhancedFile pokus 1
        try {
            message = etdRepository.sendFileRequestEnhancedToIS(
                fileName,
                transactionId,
                sendCode,
                lastChangeTimestamp,
                typeOfDoc
            )
            return message
        } catch (e: HttpException) {
            // Only 404 (no enhanced file) falls through to the non-enhanced request. Any other
            // HTTP status becomes ETDCorruptFileException, and non-HTTP errors propagate
            // unchanged.
            if (e.code() != HttpURLConnection.HTTP_NOT_FOUND) {
                throw ETDCorruptFileException("Nepodařilo se stáhnout soubor")
            }
        }

        // Set before the fallback so callers see the non-enhanced origin even when the next step
        // throws ExistingFileException.
        wasEnhanced = false
        val entity = withContext(Dispatchers.IO){
            fileHelper.findNotEnrichedFile(fileName)
        }
        // A non-enriched file already stored for this name is handed back through
        // ExistingFileException instead of being downloaded again. downloadXMLFile catches it and
        // skips saving.
        entity?.let {
            throw ExistingFileException(it)
        }

//      Kod pro stazeni notEnhancedFile pokus 1
        message = etdRepository.sendFileRequestToIS(
            fileName,
            transactionId,
            sendCode,
            lastChangeTimestamp,
            typeOfDoc
        )

        // Kod 103: soubor se teprve pripravuje, pozadej o novou transakci
        if (message.code != 103 || requireEnhancedFile)
            // Code 103 triggers one retry under a new transaction, and only on the first call. The
            // retry passes true, so it always returns here and the recursion is at most one level
            // deep.
            return message

        // A null trIdent is sent as an empty string.
        val dataTimeTableResponse = etdRepository.sendISDataTimeTableRequest(
            typeOfDoc,
            trainInfo.trIdent ?: "",
            lastChangeTimestamp,
            true
        )

        // Without a transaction id in the response there is nothing to retry with, so the download
        // fails.
        val newTransactionId = dataTimeTableResponse.payload?.messageHeader?.transactionId
            ?: throw ETDCorruptFileException("Nepodařilo se stáhnout soubor")

        return downloadFile(
            fileName,
            newTransactionId,
            trainIdentModel,
            trainInfo,
            timestampInicialization,
            sendCode,
            lastChangeTimestamp,
            typeOfDoc,
            true
        )
    }


    /**
     *
     * Pokud soubor neexistuje v DB, tak se stahne z backendu a ulozi do DB,
     * pokud existuje, tak se updatuje jeho vazba na trainId a paId
     *
     *
     * @param fileName název souboru
     * @param transactionId id transakce
     * @param trainIdentModel identifikace vlaku
     * @param trainInfo information o vlaku
     * @param processStartTimestamp id vytvoření requestu
     * @param lastChangeTimestamp timestamp posledni ecu zmeny
     * @param sendCode kod posilani
     * @param typeOfDoc typ dokumentu
     * @return stazeny soubor
     */
    suspend fun downloadNotEnrichedFile(
        fileName: String,
        transactionId: String,
        trainIdentModel: TrainIdentIS,
        trainInfo: TrainInfo,
        processStartTimestamp: Long,
        lastChangeTimestamp: Long,
        sendCode: Int,
        inicializationTimestamp: Long,
        typeOfDoc: String
    ): FileXMLEntity {

        //Načti soubor z DB
        val existingFileInDb = withContext(Dispatchers.IO) {
            fileHelper.findNotEnrichedFile(fileName)
        }

        //V DB soubor existuje, uprav mu vazbu na trainId a paId a vrať ho
        existingFileInDb?.also {
            // The stored file is reused as is; only its link to the current train and paIdent is
            // rewritten and persisted.
            it.trainIdent = buildTrainIdent(trainIdentModel, trainInfo)
            it.PAIdent = trainInfo.paIdent

            withContext(Dispatchers.IO){
                fileHelper.updateFileXml(it)
            }

            return it
        }

        //V DB soubor neexistuje, stáhni ho, ulož do DB a vrať :D

        try {
            val fileFromIsIs = etdRepository.sendFileRequestToIS(
                fileName,
                transactionId,
                sendCode,
                inicializationTimestamp,
                typeOfDoc
            )

            val file = requestProcessor.createFileXmlEntity(
                fileFromIsIs.fileContent,
                buildTrainIdent(trainIdentModel, trainInfo),
                fileName,
                trainInfo.paIdent,
                false,
                processStartTimestamp,
                lastChangeTimestamp
            )

            fileHelper.fileRepository.saveFileToDatabaseWithChunks(
                file!!,
                false
            )
            return file
        } catch (e: Exception) {
            // Any failure, from the request, entity creation or the database save, surfaces as the
            // same ETDCorruptFileException.
            throw ETDCorruptFileException("Nepodařilo se stáhnout soubor")
        }
    }

    /**
     *
     * Pokud soubor neexistuje v DB, tak se stahne z backendu a ulozi do DB,
     * jinak vrati existujici soubor
     *
     *
     * @param fileName název souboru
     * @param transactionId id transakce
     * @param trainIdentModel identifikace vlaku
     * @param trainInfo information o vlaku
     * @param processStartTimestamp id vytvoření requestu
     * @param lastChangeTimestamp timestamp posledni ecu zmeny
     * @param sendCode kod posilani
     * @param inicializationTimestamp timestamp inicializace
     * @param typeOfDoc typ dokumentu
     * @return stazeny soubor
     */
    suspend fun downloadXMLFile(
        fileName: String,
        transactionId: String,
        trainIdentModel: TrainIdentIS,
        trainInfo: TrainInfo,
        processStartTimestamp: Long,
        lastChangeTimestamp: Long,
        sendCode: Int,
        inicializationTimestamp: Long,
        typeOfDoc: String
    ): FileXMLEntity? {

        // Pokud lze soubor najit v DB, tak pouze zmen vazbu na trainId a paId
        val existingFileInDb = withContext(Dispatchers.IO){
            fileHelper.findXmlFile(fileName, processStartTimestamp)
        }
        existingFileInDb?.also {
            // A stored file is reused only when versionTime is positive; otherwise it is
            // downloaded again.
            if (it.versionTime > 0) {
                it.trainIdent =
                    buildTrainIdent(trainIdentModel, trainInfo)
                it.PAIdent = trainInfo.paIdent

                withContext(Dispatchers.IO){
                    fileHelper.updateFileXml(it)
                }

                return it
            }
        }


        // Pokud nelze soubor najit, tak ho stahni a uloz do DB
        wasEnhanced = true
        var resultFile: FileXMLEntity?
        var idHistory = 0L
        var shouldBeSaved = true
        try {
//            Return new File download
            val fileFromIsIs = downloadFile(
                fileName,
                transactionId,
                trainIdentModel,
                trainInfo,
                processStartTimestamp,
                sendCode,
                inicializationTimestamp,
                typeOfDoc,
                false
            )
            // Stays 0 when the response has no id_history or when an existing file is reused.
            idHistory = fileFromIsIs.id_history ?: 0L
            resultFile = requestProcessor.createFileXmlEntity(
                fileFromIsIs.fileContent,
                buildTrainIdent(trainIdentModel, trainInfo),
                fileName,
                trainInfo.paIdent,
                wasEnhanced,
                processStartTimestamp,
                lastChangeTimestamp
            )
        } catch (e: ExistingFileException) {
            resultFile = e.entity
            // The file is already in the database, so only the rensator below is sent for it.
            shouldBeSaved = false
        }

        // No rensator is sent when no entity could be built.
        if (resultFile == null) return null

        if (shouldBeSaved) {
            fileHelper.fileRepository.saveFileToDatabaseWithChunks(
                resultFile,
                wasEnhanced
            )
        }


        // Zaloguj ze je zarubanek
        try {
            // Uses the flag stored on the entity, which for a reused file comes from the database
            // rather than from this call.
            etdRepository.sendRensator(
                idHistory,
                fileName,
                resultFile.wasEnhanced
            )
        }catch (e: Exception){
            // A failed rensator is only logged; the saved file is still returned.
            Log.d("Exception", "downloadXMLFile: " + e.message)
        }
        return resultFile
    }
}
