/*
 * Loads all long range stations and returns an empty list when the repository gives null.
 */
package app.pdf.handlers

import cz.melterel.etd.model.database.tables.StationLongRange

class LoadAllStations(
    private val viewModel: ApiRequestFactory
) {
    suspend fun run(): List<StationLongRange> {
        return viewModel.stationLongRangeRepository.getAllStations() ?: listOf()
    }
}
