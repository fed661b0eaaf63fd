package cz.melterel.etd.xmlttp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.map4.RideState
import cz.melterel.etd.xmlttp.model.ETDTimetable
import cz.melterel.etd.xmlttp.model.SpoRecordXmlItem

/** The timetable screen's view of the loaded timetable XML (MainXMLTTPViewModel.xmlState). */
class XmlState(rideState: RideState) {
    /** The timetable XML's SPO records (its SPORecord elements) as read; empty when it has none. */
    val instructions: LiveData<List<SpoRecordXmlItem>> =
        rideState.timetableLive.map { timetable -> (timetable as ETDTimetable?)?.spoRecords?.spoRecordList.orEmpty() }
}
