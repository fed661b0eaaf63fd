/*
 * Immutable snapshot of the search form's inputs and options, rebuilt each time the search tab
 * composes.
 */
package app.search.screen

import cz.melterel.etd.common.Company

data class SearchScreenState(
    val companies: List<Company>,
    val selectedCompany: Company?,
    val favTrain: List<*>,
    val isOnline: Boolean,
    val hvNumbers: List<*>,
    val hvNumber: String,
    val trainNumber: String,
    val displayHistory: Boolean,
)
