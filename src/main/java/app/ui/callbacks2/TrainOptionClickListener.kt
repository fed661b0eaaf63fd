/*
 * Handles a click on a train choice: kind 0 passes the train to the search fragment in XML format;
 * any other kind treats the owner as the VD to load, doing nothing when it is null.
 */
package app.ui.callbacks2

import android.view.View
import searchdata.TrainAction as TimetableFormat
import app.evmerio.TrainInfo
import app.crossing.ChooseVdDialog

/** XML → onTrainChosen(train); VD → výběr VD ve viewModelu dialogu. */
class TrainOptionClickListener(
    val owner: Any?,
    val kind: Int,
    val argument: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (owner as SearchFragment).onTrainChosen(argument as TrainInfo, TimetableFormat.XML)
            else -> {
                val dialog = argument as ChooseVdDialog
                val vd = owner as String?
                if (vd != null) dialog.viewModel.state.load(vd, true)
            }
        }
    }
}
