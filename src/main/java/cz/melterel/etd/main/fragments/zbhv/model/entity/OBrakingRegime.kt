/*
 * Shaped like AoBrakingMode but a separate type; their instances never compare equal.
 */
package cz.melterel.etd.main.fragments.zbhv.model.entity

data class OBrakingRegime(
    val iBrakingWeight: Int,
    val iID: Int,
    val sName: String
)
