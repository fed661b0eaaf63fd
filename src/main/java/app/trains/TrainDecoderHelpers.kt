package app.trains

import android.content.Context
import android.content.Intent
import app.evmerio.OpenZobIntentData
import cz.melterel.etd.zob.ui.ZobActivity

/** Builds the intents that open a train's documents. */
object TrainDecoderHelpers {
    /**
     * Opens the brake report (ZOB) of data in ZobActivity, with the extras it reads; openFromVv
     * marks a report opened from the vehicle list, so its VV buttons go back instead of opening
     * the list again.
     */
    @JvmStatic
    fun buildZobIntent(context: Context, data: OpenZobIntentData, openFromVv: Boolean): Intent =
        Intent(context, ZobActivity::class.java)
            .putExtra("zob_id", data.zobId)
            .putExtra("vv_id", data.vvId)
            .putExtra("invalidated", data.invalidated)
            .putExtra("replaced", data.replaced)
            .putExtra("start_station", data.startDestination)
            .putExtra("end_station", data.endDestination)
            .putExtra("tr_ident", data.trIdent)
            .putExtra("open_from_vv", openFromVv)
}
