/*
 * Holds train search filters; the dates are strings and the end may be null.
 */
package cz.melterel.etd.main.fragments.adminfragment.entity

data class SearchInputByTrain(
    val userName: String,
    val sapID: String,
    val logServerID: String,
    val dateStart: String,
    val dateEnd: String?
)
