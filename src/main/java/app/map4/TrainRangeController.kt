package app.map4

import android.util.Log
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel

class TrainRangeController(private val viewModel: MainXMLTTPViewModel) {
    var active: Boolean = true

    var trains: ArrayList<Any> =
        arrayListOf()
    /** Whether the train runs on a D3 line; the flag also gates sound alerts. */
    fun setTrainOnD3(value: Boolean) {
        viewModel.trainController.soundAlertController.also {
            Log.d("TrainInRange", "setIsTrainOnD3: $value")
            it.soundAlertEnabled = value
        }
    }

}
