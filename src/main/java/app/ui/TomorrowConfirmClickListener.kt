/*
 * Does the same TOMORROW switch as TomorrowClickListener and then emits event 2 on the main event
 * bus.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import spo.model.FilterType

class TomorrowConfirmClickListener(val dialog : AlertDialog, val activity : XmlBaseActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
        activity.sessionViewModel.mutableData.postValue(false)
        activity.getMainViewModel().setFilterType(FilterType.TOMORROW)
        activity.spoViewModel.filterState.value = FilterType.TOMORROW
        // tryEmit does not suspend, so it can run in a click handler; it returns false if the bus
        // cannot take the event at that moment.
        activity.getMainViewModel().eventBus.mutableEvents.tryEmit(2)
    }
}
