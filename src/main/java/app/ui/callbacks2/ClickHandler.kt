/*
 * Routes one click by index to one of three actions, casting owner and data to the types that
 * index expects, so a pair that does not match its index fails with a ClassCastException. Index 0
 * opens a row's ZOB through the adapter callback. Index 1 dismisses a dialog and finishes its
 * activity with the screenshot as an OK result. Any other index dismisses a dialog and sets
 * tomorrow's date filter on the PDF screen.
 */
package app.ui.callbacks2

import android.app.Activity
import android.content.Intent
import android.view.View
import spo.model.FilterType
import app.ui.XmlBaseActivity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.pdfactivity.PDFActivity

class ClickHandler(val owner: Any, val index: Int, val data: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val adapter = owner as TrainDocumentationAdapter
                val item = data as TrainItemData
                // zob must be set, since the adapter builds index 0 handlers only for rows that
                // have a ZOB; a row without a VV passes id 0.
                adapter.callback.openZobIntentData(
                    item.zob!!.id, item.vv?.id ?: 0L, item.invalidated, item.replaced, item.trainTransportId
                )
            }

            1 -> {
                val dialog = owner as androidx.appcompat.app.AlertDialog
                val activity = data as XmlBaseActivity
                dialog.dismiss()
                activity.viewModel.lockSendRepeatRegistration = true
                Logger.i("ViewModel", "lockSendRepeatRegistration set to: true")
                val intent = Intent().apply {
                    putExtra("screenshot", activity.viewModel.screenshot)
                }
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            else -> {
                val defaultValue = PDFActivity.DEFAULT_VALUE
                val dialog = owner as androidx.appcompat.app.AlertDialog
                val activity = data as PDFActivity
                dialog.dismiss()
                activity.commonViewModel.mutableData.postValue(false)
                activity.trainViewModel.applyDateFilter(FilterType.TOMORROW)
            }
        }
    }
}
