package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An SVG picture that XML timetables refer to by name.
 */
@Entity
data class FileSvgEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int?,
    var name: String,
    var size: Int,
    var validFrom: Long,
    var validTo: Long,
    var version: Int,
    var versionTime: Long,
    var file: String?
) {
    constructor(name: String, versionTime: Long, content: String) : this(null, name, 0, 0L, 0L, 0, versionTime, content)
}
