package infopanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment

/**
 * The info panel: a fragment whose content stands in one vertical container, which UiCallback kind 3
 * shows or hides (INVISIBLE keeps its space). Written from that kind, with only the views it reads.
 */
class InfoPanelFragment : Fragment() {
    class Content(val container: View)
    class Binding(val root: View, val layoutContent: Content)

    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        binding = Binding(FrameLayout(inflater.context).apply { addView(content) }, Content(content))
        return binding.root
    }
}
