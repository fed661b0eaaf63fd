package cz.melterel.etd.model.database.daos

/**
 * id is a nullable var, so it can be set after construction.
 */
data class SR70Entity(
    var id: Int?,
    val stationName: String,
    val sr70: String
)
