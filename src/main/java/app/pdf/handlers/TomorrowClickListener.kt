package app.pdf.handlers

import android.view.View
import androidx.appcompat.app.k_2
import app.ui.ScopedViewModel
import spo.model.FilterType
import cz.melterel.etd.pdfactivity.PDFActivity

class TomorrowClickListener(val dialog: k_2, val activity: PDFActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // The dialog closes first. The tomorrow filter and tab 2 are set before the date filter
        // applies.
        dialog.dismiss()
        (activity.commonViewModel.value as ScopedViewModel).state.setValue(false)
        activity.trainViewModel.filterType = (FilterType.TOMORROW)
        activity.pdfViewModel.tabIndex.setValue(2)
        activity.trainViewModel.applyDateFilter(FilterType.TOMORROW)
    }
}
