/*
 * Immutable value that holds a confirmation's date, hv, sr70 and user strings.
 */
package cz.melterel.etd.main.fragments.zbhv.model.entity

data class ZbhvConfirmation(
    val date: String,
    val hv: String,
    val sr70: String,
    val user: String
)
