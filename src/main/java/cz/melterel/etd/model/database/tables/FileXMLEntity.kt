/*
 * Room row for a stored XML train document with an id generated on insert that is null before
 * then. The content may sit inline in file or be referenced by pathToFileSystem, since both are
 * nullable.
 */
package cz.melterel.etd.model.database.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import cz.melterel.etd.model.network.response.TrainIdent

@Entity(tableName = DatabaseConfig.XML_TABLE_NAME)
class FileXMLEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long?,
    var name: String,
    var trainIdent: TrainIdent,
    @ColumnInfo(name = "PAIdent") var PAIdent: String,
    val dateTime: Long,
    var pathToFileSystem: String?,
    var file: String?,
    var wasEnhanced: Boolean,
    @ColumnInfo(defaultValue = "0") val versionTime: Long,
    @ColumnInfo(defaultValue = "0") val versionTimeOriginal: Long,
) {

    /**
     * Uses versionTime unless it is 0, then falls back to versionTimeOriginal. For example,
     * versionTime 0 with original 5 gives 5, and versionTime 7 gives 7.
     */
    val version: Long
        get() = versionTime.takeIf { it != 0L } ?: versionTimeOriginal

    /**
     * Prints only the name and PAIdent, leaving out the file content.
     */
    override fun toString(): String {
        return "File: name: $name paIdent: $PAIdent"
    }

}
