package app.gps

import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import gps.GpsStatus

/**
 * When the ride last got a position fix and last heard from the connected GPS device (0: not
 * yet), for the screen whose GPS status RideUpdateTask keeps up to date.
 */
class GpsTimerState(@JvmField val viewModel: MainXMLTTPViewModel) {
    @JvmField
    var fixTime = 0L
    @JvmField
    var connectTime = 0L

    companion object {
        /** A fix older than this counts as lost: the GPS sends one every 2 s. */
        const val FIX_TIMEOUT_MS = 5000L

        @JvmStatic
        fun statusFor(time: Long): GpsStatus =
            if (System.currentTimeMillis() - time <= FIX_TIMEOUT_MS) GpsStatus.OK else GpsStatus.BAD
    }
}
