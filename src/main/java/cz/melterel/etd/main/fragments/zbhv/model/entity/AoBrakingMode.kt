/*
 * Immutable value holder pairing an ID and name with an integer braking weight.
 */
package cz.melterel.etd.main.fragments.zbhv.model.entity

data class AoBrakingMode(
    val iBrakingWeight: Int,
    val iID: Int,
    val sName: String
)
