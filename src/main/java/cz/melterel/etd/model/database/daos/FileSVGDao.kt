/*
 * Suspend storage of SVG pictures by name: insert or delete several at once through varargs, fetch
 * one or all, list their names, check presence, or wipe them all.
 */
package cz.melterel.etd.model.database.daos

import cz.melterel.etd.model.database.tables.FileSvgEntity

interface FileSVGDao {
    suspend fun insertFile(vararg file: FileSvgEntity)

    suspend fun deleteImage(vararg file: FileSvgEntity)

    suspend fun getFile(name: String): FileSvgEntity?

    suspend fun isFileInDatabase(name: String): Int

    suspend fun getAll(): List<FileSvgEntity>

    suspend fun getAllNames(): List<String>

    suspend fun deleteAll()
}
