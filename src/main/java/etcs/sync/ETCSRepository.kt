/*
 * Wraps the ETD repository for ETCS calls: fetchEtcsData asserts a non-null download result, and
 * fetchContentEntity casts the metadata response to EtcsHeaderResponse, giving null when the
 * response is null.
 */
package etcs.sync

import cz.melterel.etd.model.database.daos.ETCSDataDao
import cz.melterel.etd.model.network.response.EtcsHeaderResponse
import cz.melterel.etd.model.repositories.interfaces.IETDRepository

class ETCSRepository(val dao: ETCSDataDao, private val repository: IETDRepository) {
    suspend fun fetchEtcsData(lineName: String) = repository.downloadETCSData(lineName)!!

    suspend fun fetchContentEntity(lineName: String) = (repository.downloadETCSMetaData(lineName) as EtcsHeaderResponse?)?.getETCSContentEntity()
}
