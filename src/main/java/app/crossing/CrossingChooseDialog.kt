package app.crossing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.theme.AppTheme
import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel

/**
 * Dialog with the overview of crossings. You can select as many crossings as you wish.
 *
 * This dialog enables searching between crossings and selecting them.
 */
class CrossingChooseDialog : DialogFragment() {

    /**
     * Scoped to this dialog, so this state is dropped when the dialog is destroyed.
     */
    internal val spoViewModel: SPOCurrentByLocationsViewModel by viewModels()

    /**
     * Shared with the host activity, so crossing changes made here stay visible after the dialog
     * closes.
     */
    internal val xmlViewModel: MainXMLTTPViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than on window
            // detach, which suits a dialog's separate window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        composeView.setContent {
            AppTheme(false, false) {
                CrossingChooseContent(this@CrossingChooseDialog)
            }
        }
        return composeView
    }

    /** The dialog's own view models come from the screen's factory (the app's view-model graph). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    // ------------------------------------------------------------------
    // onStart: nastav okno dialogu (šířka/pozadí)
    // ------------------------------------------------------------------

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart. Full width replaces the default narrow dialog
        // width, and the height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // A transparent window lets the composed content's own background and shape show without
        // the default dialog frame.
        dialog?.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
    }
}
