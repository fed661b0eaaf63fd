package app.dialogsection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

class ZstRatioFragment : Fragment() {
    @JvmField
    var ratio = Ratio.RATIO_50_50
    @JvmField
    var binding: F.G_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments or the key, ratio keeps RATIO_50_50. A string that names no Ratio
        // constant makes valueOf throw IllegalArgumentException.
        arguments?.getString("current_ratio")?.let {
            ratio = Ratio.valueOf(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kind 0 casts captured to ZstRatioFragment, so this fragment passes itself.
        return ComposeView(requireContext()).apply {
            setContent(
                d0.c_2(
                    695348438,
                    true,
                    ZstContentLambda(0, this@ZstRatioFragment)
                )
            )
        }
    }
}
