/*
 * Collects the train view model's emptyState flow into an AppResources collector built from the
 * activity.
 */
package app.pdf.handlers

import cz.melterel.etd.pdfactivity.PDFActivity

internal suspend fun collectState(activity: PDFActivity) {
    activity.trainViewModel.emptyState.collect(AppResources(activity))
}
