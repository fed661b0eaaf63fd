package app.dialogsection

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.ui.util.setWidthPercent
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel

class DialogSectionFragment : DialogFragment() {

    private val viewModel: MainXMLTTPViewModel by activityViewModels()

    // Set when the state is saved, so a following dismiss comes from a configuration change
    private var isRotating: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window features have to be requested before content is set, so this happens while the
        // view is created.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // With a transparent window background, only what the Compose content draws is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return ComposeView(requireContext()).apply {
            setContent { ScreenContent(0, this@DialogSectionFragment)() }
        }
    }

    /**
     * Only a dismiss without a preceding state save resets the main handler. Both paths mark it
     * finished. isRotating is cleared on resume, so only a dismiss after a save without a
     * following resume counts as a rotation.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isRotating) {
            Log.d("DialogSectionFragment", "Dismissed due to rotation")
        } else {
            Log.d("DialogSectionFragment", "Dismissed by user interaction")
            viewModel.resetMainHandler()
        }
        viewModel.mainHandlerMarkFinished()
    }

    override fun onResume() {
        super.onResume()
        // Returning to the foreground means a previous state save was not followed by a rotation.
        isRotating = false
        // Width is applied on every resume, so it is set again after the dialog returns.
        setWidthPercent(90)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isRotating = true
    }
}
