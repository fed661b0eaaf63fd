package app.pdf.handlers

class LoadAllAlertStations(
    private val viewModel: ApiRequestFactory
) {
    suspend fun run(): List<Any?> {
        // Reads the alert-range repository; a null result becomes an empty list.
        return viewModel.stationLongAlertRangeRepository.getAllStations() ?: listOf()
    }
}
