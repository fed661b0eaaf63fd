package app.pdf.handlers

class LoadAllStations(
    private val viewModel: ApiRequestFactory
) {
    suspend fun run(): List<Any?> {
        // A null result from the repository becomes an empty list.
        return viewModel.stationLongRangeRepository.getAllStations() ?: listOf()
    }
}
