/*
 * Clicking hands the bound train to the owning search fragment's onTrainChosen with the PDF
 * format.
 */
package app.ui.callbacks2

import android.view.View
import searchdata.TrainAction as TimetableFormat
import app.evmerio.TrainInfo

class TrainPdfClickListener(
    val owner: SearchFragment,
    val train: TrainInfo,
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.onTrainChosen(train, TimetableFormat.PDF)
        System.currentTimeMillis()
    }
}
