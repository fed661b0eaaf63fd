/*
 * Mirror of OFrom as a separate type, so the compiler keeps the two apart.
 */
package cz.melterel.etd.main.fragments.zbhv.model.entity

data class OTo(
    val iID: Int,
    val iUIC: Int,
    val sName: String
)
