/*
 * Applies a day filter to the SPO view model and then refreshes its current files. TOMORROW
 * downloads the current part and shows the next day, YESTERDAY downloads the previous day's files,
 * and NONE restores the part's own day.
 */
package app.wellavik

import cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel
import spo.model.FilterType

suspend fun updateValidityDate(
    it: FilterType,
    viewModel: SPOTrainPDFActivityViewModel
) {
    if (it == FilterType.TOMORROW) {
        viewModel.downloadForCurrentPart()
    }


    if (it == FilterType.YESTERDAY) {
        // Previous day's files are downloaded only once
        if (!viewModel.isActive) {
            val value = viewModel.selectedPart
            if (value != null) {
                // The value is in milliseconds: 86,400,000 is one day, so the result is the same
                // time on the previous day.
                val i = value.validForDay - 24 * 60 * 60 * 1000
                viewModel.isActive = true
                viewModel.downloadFiles(i)
            }
        }

    }
    // YESTERDAY leaves validDayFlow unchanged, and nothing is set without a selected part.
    if (viewModel.selectedPart?.validForDay != null) {
        val oldValidForDay = viewModel.selectedPart?.validForDay!!

        if (it == FilterType.NONE) {
            viewModel.validDayFlow.value = oldValidForDay

        }

        if (it == FilterType.TOMORROW) {
            val tomorrowDay = oldValidForDay + 24 * 60 * 60 * 1000
            viewModel.validDayFlow.value = tomorrowDay

        }

    }
    viewModel.updateCurrentFiles()
}
