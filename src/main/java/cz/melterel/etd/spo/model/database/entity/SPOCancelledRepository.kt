/*
 * Thin wrapper over SPOCancelledDao in which add builds the entity itself, so callers pass only an
 * instruction id.
 */
package cz.melterel.etd.spo.model.database.entity

class SPOCancelledRepository(private val dao: SPOCancelledDao) {
    /**
     * New rows get the current clock time, isOnServer false and id 0, which lets Room generate the
     * key.
     */
    suspend fun add(instructionId: String) =
        dao.insert(
            SPOCancelledEntity(
                instructionId = instructionId,
                timeCancelled = System.currentTimeMillis(),
                isOnServer = false
            )
        )

    suspend fun getAll(): List<SPOCancelledEntity> = dao.getAll()

    fun getAllFlow() = dao.getAllFlow()

    suspend fun remove(id: Long) = dao.delete(id)

    suspend fun removeInstructionId(instructionId: String) =
        dao.deleteByInstructionId(instructionId)
}
