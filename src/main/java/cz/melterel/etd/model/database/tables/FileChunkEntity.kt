package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * One piece of a stored XML timetable; the pieces of a file are joined in id order.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = FileXMLEntity::class,
        parentColumns = ["id"],
        childColumns = ["fileEntityId"],
        onDelete = ForeignKey.CASCADE
    )]
)
class FileChunkEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val fileEntityId: Long,
    val chunkData: ByteArray
)
