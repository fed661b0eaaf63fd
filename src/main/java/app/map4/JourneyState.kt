package app.map4

import androidx.lifecycle.MutableLiveData

/**
 * The train's state beside the timetable that the header shows (RideState.journeyState): its
 * number, whether the driver changed the track, the status text, pantograph, GSM-R, the mode
 * label and the height above sea level.
 */
class JourneyState {
    val trainNumber = MutableLiveData<String?>()
    val trackChanged = MutableLiveData<Boolean>()
    val status = MutableLiveData<String?>()
    val pantographPosition = MutableLiveData<String?>()
    val gsmrStatus = MutableLiveData<Boolean?>()
    val mode = MutableLiveData<String?>()
    val height = MutableLiveData<Int?>()
}
