/*
 * Immutable triple of integers, compared and hashed by all three fields.
 */
package cz.melterel.etd.main.fragments.zbhv.model.entity

data class AoRID(
    val iRIDDangerous: Int,
    val iUN: Int,
    val iWeight: Int
)
