/*
 * Handles a click either as back navigation or by launching a new screen built from the ids, the
 * two flags and the activity's current route and station texts.
 */
package app.vv.ui

import android.view.View
import app.evmerio.OpenZobIntentData
import app.trains.TrainDecoderHelpers
import cz.melterel.etd.vv.VVActivity

class VVOpenClickListener(
    val isBack: Boolean,
    val activity: VVActivity,
    val routeId: Long,
    val stationId: Long,
    val isDetail: Boolean,
    val isReturn: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // When isBack is true, the ids and flags are ignored. The texts are read at click time,
        // not at construction.
        if (isBack) activity.onBackPressed()
        else
            activity.startActivity(TrainDecoderHelpers.buildZobIntent(
                activity,
                OpenZobIntentData(
                    routeId,
                    stationId,
                    isDetail,
                    isReturn,
                    activity.routeText,
                    activity.stationText,
                    ""
                ),
                true
            ))
    }
}
