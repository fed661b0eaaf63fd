package app.pdf.handlers

import android.view.View
import androidx.appcompat.app.AlertDialog
import spo.model.FilterType
import cz.melterel.etd.pdfactivity.PDFActivity

class TomorrowClickListener(val dialog: AlertDialog, val activity: PDFActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // The dialog closes first. The tomorrow filter is set before the date filter applies.
        dialog.dismiss()
        activity.commonViewModel.state.setValue(false)
        activity.trainViewModel.setFilterType(FilterType.TOMORROW)
        activity.trainViewModel.applyDateFilter(FilterType.TOMORROW)
    }
}
