package app.evmerio

/**
 * The state of a timetable download from HV, as its dialog shows it: idle (DefaultStrategy),
 * loading (AlternateStrategy) or a Failure with its text. The view models name it EvmerioUiState.
 */
interface Result2 {
    companion object {
        val Idle: Result2 get() = DefaultStrategy.INSTANCE
        val Loading: Result2 get() = AlternateStrategy.INSTANCE
        fun Failure(message: String): Result2 = app.evmerio.Failure(message)
    }
}

typealias EvmerioUiState = Result2
