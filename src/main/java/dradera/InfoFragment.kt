package dradera

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import cz.melterel.etd.evmerio.R

/**
 * A page that shows one value as formatted text; CallbackDispatcher kind 8 writes each new value
 * into its value text. No first-commit line opens it.
 */
class InfoFragment : Fragment(R.layout.fragment_info) {
    /** The page's views: its value text. */
    class Binding(view: View) {
        val valueText: TextView = view.requireViewById(R.id.valueText)
    }

    fun getBinding() = Binding(requireView())
}
