package app.response

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.dialogsection.ScreenContent

/** A dialog that shows the backend's answer (argument "message") with an OK button (ScreenContent kind 3). */
class ResponseDialogFragment : DialogFragment() {
    val message: String get() = arguments?.getString("message").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { ScreenContent(3, this@ResponseDialogFragment)() } }
}
