/*
 * Immutable ID, integer UIC value and name; OTo has identical fields as another type.
 */
package cz.melterel.etd.main.fragments.zbhv.model.entity

data class OFrom(
    val iID: Int,
    val iUIC: Int,
    val sName: String
)
