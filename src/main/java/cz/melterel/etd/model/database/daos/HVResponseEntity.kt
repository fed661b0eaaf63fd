package cz.melterel.etd.model.database.daos

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A vehicle (HV) number from the code list.
 */
@Entity
data class HVResponseEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    val cislo: String
)
