package zob.data

import androidx.lifecycle.MutableLiveData

/**
 * What the ZOB (brake report) screen shows, as ZobActivity observes it: the station texts, whether
 * the content and the "open VV" button are enabled, the loaded report, and the parking-brake
 * force computed in PriveLorDialog.
 */
class ZobLiveData {
    val startLocation = MutableLiveData<String>()
    val currentStation = MutableLiveData<String>()
    val boundaries = MutableLiveData<Boolean>()
    val inLocations = MutableLiveData<ZobActivityUIData>()
    val endKm = MutableLiveData<Boolean>()
    val endLocation = MutableLiveData<Boolean>()
    val endKmState = MutableLiveData<Boolean>()
    val locations = MutableLiveData<String>()
}
