package spo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import spo.model.SpoRecord

/**
 * Follows, for each TTP line of the timetable ([lines]), whether every SPO record of that line
 * ([records], with their read mark) is read; a line without records counts as read.
 */
class LineReadTracker(lines: StateFlow<List<String>>, records: StateFlow<List<SpoRecord>>, scope: CoroutineScope) {
    val lineStates: StateFlow<List<Boolean>> = combine(lines, records) { names, list ->
        names.map { name -> list.filter { it.trackName == name }.all { it.isAcq } }
    }.stateIn(scope, SharingStarted.Eagerly, emptyList())
}
