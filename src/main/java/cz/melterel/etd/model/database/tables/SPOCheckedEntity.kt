package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Whether the SPO instructions of a train (trIdent) were checked.
 */
@Entity
data class SPOCheckedEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int?,
    val trIdent: String,
    val isChecked: Boolean
)
