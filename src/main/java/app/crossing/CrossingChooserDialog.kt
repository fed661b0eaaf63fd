/*
 * Shows a dialog that lists the rail crossings from the parent XMLFragment's ride rows and narrows
 * them as the user types a km value and a crossing number. The parent is captured on attach and
 * dropped on detach. onCreateView builds the list, hands one shared adapter to both text watchers,
 * and strips the dialog's title and background.
 */
package app.crossing

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.model.rows.RailCrossItem
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment

class CrossingChooserDialog : DialogFragment() {

    /**
     * Public so each watcher can read the other field; they are set in onCreateView, so reading
     * them before that throws.
     */
    lateinit var editText1: EditText
    lateinit var editText2: EditText
    private lateinit var recyclerView: RecyclerView

    var xmlFragment: XMLFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent of type XMLFragment is kept; otherwise xmlFragment stays null and the list
        // comes up empty.
        if (parentFragment is XMLFragment) {
            xmlFragment = parentFragment as XMLFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_choose_crossing_op, container, false)

        // Initialize views
        editText1 = view.findViewById<EditText>(R.id.et_choose_km)!!
        editText2 = view.findViewById<EditText>(R.id.et_choose_cross_number)!!
        recyclerView = view.findViewById<RecyclerView>(R.id.rv_choose_crossing)!!

        // Set up RecyclerView
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager

        // Get crossings from ViewModel
        val crossings = (xmlFragment?.mainViewModel?.rideState?.rows?.value as List<*>?)?.filterIsInstance<RailCrossItem>() ?: emptyList()

        // Set up Adapter
        val adapter = CrossingAdapter(crossings, xmlFragment)
        // The crossings are every RailCrossItem in the parent's rows; a null link anywhere in that
        // chain gives the adapter an empty list.
        recyclerView.adapter = adapter

        // Add item decoration for divider
        val itemDecoration = DividerItemDecoration(context, layoutManager.orientation)
        recyclerView.addItemDecoration(itemDecoration)

        // Set up EditText watchers
        editText1.addTextChangedListener(KmFieldWatcher(this, adapter))
        // Both watchers call filterCrossings on the same adapter with both fields, so an edit to
        // either one applies the two filters together.
        editText2.addTextChangedListener(CrossNumberWatcher(this, adapter))

        // Configure dialog window
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return view
    }

    override fun onDetach() {
        super.onDetach()
        xmlFragment = null
    }
}
