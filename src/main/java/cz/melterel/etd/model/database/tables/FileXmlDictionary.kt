package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A dictionary file that XML timetables need.
 */
@Entity
class FileXmlDictionary(
    @PrimaryKey(autoGenerate = true)
    var id: Int?,
    var name: String,
    var dateIssue: Long,
    var version: Int,
    var size: Int,
    var file: ByteArray?
)
