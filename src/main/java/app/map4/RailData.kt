package app.map4

import androidx.lifecycle.MutableLiveData
import app.model.rows.RailCrossItem

/** The timetable screen's track data that the list hands on: its station names and the crossing last tapped. */
class RailData {
    val stations = MutableLiveData<List<String>>()
    val selectedCrossing = MutableLiveData<RailCrossItem>()
}
