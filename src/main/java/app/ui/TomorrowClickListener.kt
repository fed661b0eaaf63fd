/*
 * Switches the view to tomorrow: closes the dialog, posts false to the session view model and sets
 * the TOMORROW filter on both the main and SPO view models.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import spo.model.FilterType

class TomorrowClickListener(val dialog : AlertDialog, val activity : XmlBaseActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
        activity.sessionViewModel.mutableData.postValue(false)
        activity.getMainViewModel().setFilterType(FilterType.TOMORROW)
        activity.spoViewModel.filterState.value = FilterType.TOMORROW
    }
}
