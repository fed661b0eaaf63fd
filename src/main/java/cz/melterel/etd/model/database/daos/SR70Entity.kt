package cz.melterel.etd.model.database.daos

import cz.melterel.etd.main.fragments.zbhv.model.entity.SR70

/**
 * id is a nullable var, so it can be set after construction.
 */
data class SR70Entity(
    var id: Int?,
    val stationName: String,
    val sr70: String
)

/**
 * The database row of a station from the SR70 code list; the id is given by the database.
 */
fun SR70.toEntity(): SR70Entity = SR70Entity(null, stationName, sr70)
