/*
 * Loads every long alert range station from its repository and turns a null result into an empty
 * list.
 */
package app.pdf.handlers

import cz.melterel.etd.model.database.tables.StationLongAlertRange

class LoadAllAlertStations(
    private val viewModel: ApiRequestFactory
) {
    suspend fun run(): List<StationLongAlertRange> {
        return viewModel.stationLongAlertRangeRepository.getAllStations() ?: listOf()
    }
}
