/*
 * Carries admin search filters with a required start date and an optional end date.
 */
package cz.melterel.etd.main.fragments.adminfragment.entity

import java.util.Date

data class SearchInput(
    val name: String,
    val logServerID: String,
    val sapID: String,
    val dateStart: Date,
    val dateEnd: Date?
){
    /**
     * Returns the first non-empty of name, logServerID and sapID, or the empty sapID if all are
     * empty.
     */
    fun getSearchText(): String {
        return when {
            name.isNotEmpty() -> name
            logServerID.isNotEmpty() -> logServerID
            else -> sapID
        }
    }
}
