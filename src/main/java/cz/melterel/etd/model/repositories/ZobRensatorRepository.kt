/*
 * Wraps a ZobRensatorDao so that each operation runs on Dispatchers.IO, logs its progress and
 * catches any Exception from the DAO instead of passing it on. A failure becomes only a log line.
 * getAll then returns null, while the delete and insert calls just return Unit, so callers cannot
 * tell a failed write from a successful one.
 */
package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.database.daos.ZobRensatorDao
import cz.melterel.etd.model.database.tables.ZobRensatorEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.interfaces.IZobRensatorRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZobRensatorRepository(
    val dataSource: ZobRensatorDao
) : IZobRensatorRepository {
    private fun log(message: String) = Logger.i("ZobRensatorRepository", message)

    override suspend fun getAll(): List<ZobRensatorEntity>? = withContext(Dispatchers.IO) {
        log("getting all zobRensator from database")
        // try is used as an expression, so its value is what withContext returns: the DAO's list,
        // or null on failure. A null coming from the DAO itself looks the same to the caller as a
        // failure.
        return@withContext try {
            dataSource.getAll()
        } catch (e: Exception) {
            log("get all zob rensator failed: ${e.message}")
            return@withContext null
        }
    }

    override suspend fun deleteAllZobRensator() = withContext(Dispatchers.IO) {
        log("Deleting all zob rensator")
        try {
            dataSource.deleteAll()
            log("zob rensator deleted")
        } catch (e: Exception) {
            log("Zob rensator deletes failed: ${e.message}")
        }
    }

    override suspend fun insertZobRensator(entity: ZobRensatorEntity) = withContext(Dispatchers.IO) {
        try {
            log("Saving zob rensator for id:  ${entity.id} to database")
            dataSource.insertZobRensator(entity)
            log("Zob Rensator saved")
        } catch (e: Exception) {
            // Unlike the delete paths, this log line leaves out the exception message.
            log("Saving Zob rensator failed")
        }
    }

    /**
     * thresholdTime goes to the DAO unchanged; errors are logged and swallowed as in
     * deleteAllZobRensator.
     */
    override suspend fun deleteAllZobRensatorOlderThan(thresholdTime: Long): Unit = withContext(Dispatchers.IO) {
        log("Deleting all zob rensator")
        try {
            dataSource.deleteLongerThan(thresholdTime)
            log("zob rensator deleted")
        } catch (e: Exception) {
            log("Zob rensator deletes failed: ${e.message}")
        }
    }
}
