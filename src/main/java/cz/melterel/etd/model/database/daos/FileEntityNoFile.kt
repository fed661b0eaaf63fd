/*
 * Holds a stored file's id, name, train and PA identifiers, timestamp and optional path.
 */
package cz.melterel.etd.model.database.daos

import cz.melterel.etd.model.network.response.TrainIdent

data class FileEntityNoFile(
    val id: Int?,
    val name: String,
    val trainIdent: TrainIdent,
    val PAIdent: String,
    val dateTime: Long,
    val pathToFileSystem: String?
)
