package app.home

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel

/**
 * The train-PDF dialog over the activity's PDF view model; CallbackDispatcher kind 11 hands it the
 * chosen day filter. Its Hilt base (app/registration2/ComposeDialogFragment) and its content
 * (ScreenContentLambda kind 4) stay out of the build, and no first-commit line opens it.
 */
class TrainPdfDialogFragment : DialogFragment() {
    val trainPdfViewModel = activityViewModels<SPOTrainPDFActivityViewModel>()
}
