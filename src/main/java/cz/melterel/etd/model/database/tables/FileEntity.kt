/*
 * A Room entity for a downloaded PDF timetable; trainIdent needs a type converter to fit in a
 * column, and file may be null.
 */
package cz.melterel.etd.model.database.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import cz.melterel.etd.model.network.response.TrainIdent

/**
 * A downloaded PDF timetable of a train.
 */
@Entity
class FileEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int?,
    var name: String,
    var trainIdent: TrainIdent,
    @ColumnInfo(name = "PAIdent") var PAIdent: String,
    val dateTime: Long,
    var pathToFileSystem: String?,
    var file: ByteArray?
) {
    /**
     * Leaves out the byte array and ids, so a logged entity stays short.
     */
    override fun toString(): String {
        return "File: name: $name paIdent: $PAIdent"
    }
}
