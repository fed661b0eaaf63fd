/*
 * Immutable pair of a station name and its SR70 code string.
 */
package cz.melterel.etd.main.fragments.zbhv.model.entity

data class SR70(
    val stationName: String,
    val sr70: String
)
