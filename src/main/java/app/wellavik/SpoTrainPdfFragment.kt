package app.wellavik

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.theme.AppTheme as SPOTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.melterel.etd.pdfactivity.PDFActivityViewModel
import cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpoTrainPdfFragment : Fragment() {
    /**
     * Scoped to the host activity: PDFActivity starts the train's SPO download on it and sets its day filter.
     */
    val spoViewModel: SPOTrainPDFActivityViewModel by activityViewModels()
    /**
     * Scoped to the host activity, so it is shared with other fragments in that activity.
     */
    private val pdfViewModel: PDFActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Dispose of the Composition when the view's LifecycleOwner
        // is destroyed
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            SPOTheme {
                // Both trailing callbacks are no-ops here.
                StartScreen(viewModel = pdfViewModel, spoViewModel = spoViewModel, { }, {})
            }
        }
    }


}
