/*
 * Reads the current split from the fragment arguments in onCreate and renders its body through
 * ZstContentLambda kind 0, which casts captured back to this fragment. onCreate runs before
 * onCreateView, so ratio is set before any content is composed.
 */
package app.dialogsection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.callbacks.CurrentRatioCallback
import dialogsection.DialogRatio as Ratio

/** The timetable menu's "Změna layoutu" dialog: picks how the screen splits its width. */
class ZstRatioFragment : DialogFragment() {
    @JvmField
    var ratio = Ratio.RATIO_50_50
    @JvmField
    var binding: CurrentRatioCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument keeps RATIO_50_50; a string that names no Ratio constant makes
        // valueOf throw IllegalArgumentException.
        arguments?.getString("current_ratio")?.let {
            ratio = Ratio.valueOf(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ZstContentLambda(0, this@ZstRatioFragment)(currentComposer, 0)
            }
        }
    }
}
