package ride

import androidx.lifecycle.MutableLiveData
import app.model.rows.StationItem

/** The stations of the loaded timetable that carry TTP tables (station info, tables 3a and 3b). */
class TtpState {
    val stations = MutableLiveData<List<StationItem>>(emptyList())
}
