package app.ui.callbacks2

import android.view.View
import searchdata.TrainAction as TimetableFormat
import app.evmerio.TrainInfo
import app.crossing.ChooseVdDialog

/**
 * The else kind of TrainOptionClickListener (ChooseVdDialog), moved out of it until that dialog is
 * in the build; it then goes back into the when. Out of the build.
 */
internal fun trainOptionClickListenerPending(owner: Any, argument: Any?) {
        when (kind) {
            else -> {
                val dialog = argument as ChooseVdDialog
                val vd = owner as String?
                if (vd != null) dialog.viewModel.state.load(vd, true)
            }
        }
}
