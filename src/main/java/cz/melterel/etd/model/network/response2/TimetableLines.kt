package cz.melterel.etd.model.network.response2

import cz.melterel.etd.xmlttp.model.ETDTimetable

fun ETDTimetable.getLineNames(): List<String> {
    // Line names are collected across all tracks, not only primary ones. toSet keeps the order of
    // first appearance. A missing route gives an empty list.
    return route?.trackSectionList
        ?.flatMap { it.trackList.orEmpty() }
        ?.flatMap { it.timetableEntry.orEmpty() }
        ?.map {
            it.lineName
        }?.toSet()?.toList() ?: emptyList()
}
