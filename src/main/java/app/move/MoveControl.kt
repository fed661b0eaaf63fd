package app.move

import app.ride.RideData
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel

/** A GPS move controller: each step of the ride may move the current row of its view model. */
interface MoveControl : RideDataListener {
    val viewModel: XmlFragmentViewModel

    fun onRideData(rideData: RideData)
}
