package sporepository

import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.spo.model.SpoDTO
import cz.melterel.etd.spo.model.database.entity.SPOAcquaintedEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import spo.model.SpoTrackline

/**
 * The SPO data the screens use: the server's list of SPO tracklines (marked with the local
 * favourites), their documents, the local favourites and history, and the confirmed records.
 */
interface SPOVRepository {
    suspend fun saveToFav(items: List<SpoTrackline>)

    suspend fun removeFromFav(item: SpoTrackline)

    suspend fun saveToHistory(items: List<SpoTrackline>)

    suspend fun getSPOTracklines(): List<SpoTrackline>

    suspend fun getWellaVik(spoId: String): SpoDTO

    suspend fun getSpoXML(spoId: String): SpoDTO

    suspend fun syncSPOAcq(acqSPOCodes: List<String>)

    fun getAcqItems(): Flow<List<SPOAcquaintedEntity>>

    suspend fun deleteAcq()

    suspend fun loadData()

    fun getAllItems(scope: CoroutineScope): StateFlow<NetworkResult<List<SpoTrackline>>>

    fun funHistoryItems(viewModelScope: CoroutineScope): StateFlow<List<SpoTrackline>>
}
