/*
 * Wraps the API service: each method builds a request, awaits the call, and returns the parsed
 * body or the raw Response. Fetched tracklines are converted to the UI model through toSpoItem.
 * Acknowledgements are sent in two ways. Fresh ids are deduplicated and stamped with the current
 * time, while database records are sent with their stored timestamps and without deduplication.
 */
package cz.melterel.etd.spo.model

import android.util.Log
import cz.melterel.etd.spo.model.database.entity.SPORecordEntity
import spo.model.SpoTrackline as SpoItem
import retrofit2.Response

class SPORemoteRepository(private val apiService: SpoAPITest) {

    suspend fun getSPOItems(): List<SpoItem> {
        val payloadDto = apiService.getSPoItems().await()

        // Each DTO's validFrom and validTo must hold at least year, month and day; a shorter list
        // or an impossible date makes toSpoItem throw.
        return payloadDto.map { it.toSpoItem() }
    }

    suspend fun getSPOToChecked(items: List<String>): SPOCheckedResponse {
        // Duplicity se odstraní, pořadí zůstane zachováno
        return apiService.getSpoAcqChecked(request = SPOCheckedRequest(items.distinct())).await()
    }

    suspend fun getWellaVik(uuid: String): SpoDTO {
        return apiService.getWellaVik(rspToken = uuid).await()
    }

    suspend fun getSpoXML(uuid: String): SpoDTO {
        return apiService.getSpoXML(rspToken = uuid).await()
    }


    suspend fun sendNewSPOAcq(items: List<String>): Response<Unit> {
        Log.d("SPOAcq", "sendNewSPOAcq  called ")
        val distinctItems = items.distinct()

        // Každý odesílaný item dostane vlastní "timestamp"
        val sendData = distinctItems.map { id ->
            SPOSendData(uuid = id, timestamp = System.currentTimeMillis())
        }

        val request= SPOSendRequest(sendData)
        // The raw Response is returned, so the caller has to check the success status itself.
        return apiService.sendSpoAcqChecked(request = request).await() // vrací Response<T>
    }

    suspend fun sendNewSPOAcqTrain(items: List<String>, trainId: String): Response<Unit> {
        Log.d("SPOAcq", "sendNewSPOAcq  called ")
        val distinctItems = items.distinct()

        // Každý odesílaný item dostane vlastní "timestamp"
        val sendData = distinctItems.map { id ->
            SPOSendData(uuid = id, timestamp = System.currentTimeMillis())
        }

        // Same payload as sendNewSPOAcq, but with trainName set and sent to the train endpoint.
        val request= SPOSendRequest(sendData, trainName = trainId)
        return apiService.sendSpoAcqTrain(request = request).await() // vrací Response<T>
    }


    suspend fun  sendSPOAcqFromDatabase(items: List<SPORecordEntity>): Response<Unit> {
        Log.d("SPOAcq", "sendSPOAcqFromDatabase  called ")

        // No distinct here, so duplicate records are sent as they are.
        val sendData = items.map { item ->
            SPOSendData(uuid = item.name, timestamp = item.timestamp)
        }

        val request = SPOSendRequest(sendData)
        return apiService.sendSpoAcqChecked(request = request).await() // vrací Response<T>
    }


}
