package app.map4

import android.util.Log
import app.profile.ProfileSettings
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel

class TrainRangeController(private val viewModel: MainXMLTTPViewModel) {
    var active: Boolean = true

    var trains: ArrayList<Any> =
        arrayListOf()
    /**
     * Each cast throws ClassCastException if registration holds another type; the flag also gates
     * sound alerts.
     */
    fun setTrainOnD3(value: Boolean) {
        (viewModel.registration.repository as ProfileSettings).trainOnD3 = value
        (viewModel.registration.mutex as SoundAlertState).also {
            Log.d("TrainInRange", "setIsTrainOnD3: $value")
            it.soundAlertEnabled = value
        }
    }

}
