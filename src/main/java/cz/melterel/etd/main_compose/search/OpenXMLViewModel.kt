package cz.melterel.etd.main_compose.search

import androidx.lifecycle.ViewModel

/**
 * The view model the Compose search screen's timetable opening is keyed to; it holds no state.
 */
class OpenXMLViewModel : ViewModel()
