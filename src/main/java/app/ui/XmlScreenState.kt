package app.ui

import androidx.lifecycle.MutableLiveData
import app.map4.RideState
import app.stations.DelayMode
import cz.melterel.etd.xmlttp.model.IntentXmlData
import java.util.concurrent.atomic.AtomicInteger

/**
 * What the timetable screen (XmlBaseActivity) keeps in MainXMLTTPViewModel.state: the intent it was
 * opened with and what it observes. loading and engineError are the ride state's row-loading flag
 * and load error (the file name that could not be loaded); finished is the failed registration,
 * which closes the screen.
 */
class XmlScreenState(ride: RideState, val finished: MutableLiveData<Boolean>) {
    /** A train document (ZOB/VV) was opened from the timetable. */
    val zobOpen = MutableLiveData<Boolean>()
    val validForDay = MutableLiveData<Long>()
    val startMode = MutableLiveData<DelayMode>()
    val intentXmlData = MutableLiveData<IntentXmlData>()
    val nightMode = MutableLiveData<Boolean>()
    @Suppress("UNCHECKED_CAST")
    val loading = ride.loadingLive as MutableLiveData<Boolean>
    @Suppress("UNCHECKED_CAST")
    val engineError = ride.errorLive as MutableLiveData<String>

    /** The page shown goes back to the first once, when the screen is created for a new timetable. */
    var resetPending = true
    val pageIndex = AtomicInteger(0)
}
