/*
 * Reads back the chunk rows stored under one file's id, which callers join in id order.
 */
package cz.melterel.etd.model.database.daos

import cz.melterel.etd.model.database.tables.FileChunkEntity

interface FileChunkDao {

    suspend fun getChunksForFile(fileEntityId: Long): List<FileChunkEntity>
}
