/*
 * JSON body posted by sendZHBV: the vehicle number, the SR70 value and the date, all as strings.
 */
package cz.melterel.etd.main.fragments.zbhv.model.network

data class VehicleRequestBody(
    val coachNum: String,
    val sr70: String,
    val date: String
)
