package cz.melterel.etd.spo.model.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * An SPO record the driver has confirmed reading; name holds the record id.
 */
@Entity(tableName = "spo_items_acquainted", indices = [Index(value = ["name"], unique = true)])
data class SPOAcquaintedEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String
)
