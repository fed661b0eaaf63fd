package app.evmerio

/** The state of a timetable download from HV, as its dialog shows it. */
sealed class EvmerioUiState {
    object Idle : EvmerioUiState()
    object Loading : EvmerioUiState()
    data class Failure(val message: String) : EvmerioUiState()
}
