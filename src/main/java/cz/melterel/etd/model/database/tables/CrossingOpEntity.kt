package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A level crossing marked on a train's ride (trIdent).
 */
@Entity
data class CrossingOpEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int?,
    val trIdent: String,
    val crossingIdentification: String
)
