/*
 * Shows a fixed list of named web links in a list view and hands clicks to
 * ReferenceItemClickListener, which opens the chosen URL. The companion builds the link list anew
 * on each call. Both the adapter titles and the click handler read that list, so a list position
 * and a link index agree only while getLinks() is the one source of order for both. onCreateView
 * inflates the layout, sets the action bar title, fills the adapter and attaches the listener, in
 * that order.
 */
package app.references

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ListPanelBinding
import cz.melterel.etd.evmerio.R

class ReferencesFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ListPanelBinding

    companion object {
        /**
         * Returns a new ArrayList on every call, with entries in display order; row N in the list
         * view maps to entry N here.
         */
        fun getLinks()  = arrayListOf<ReferenceItem>(
            ReferenceItem().apply() {
                title = "Babitron"
                url = "http://maps.example/zpmapa"
            },
            ReferenceItem().apply() {
                title = "RailCo"
                url = "https://www.railco.example/"
            },
            ReferenceItem().apply() {
                title = "RailCo - Omezení provozu"
                url = "https://www.railco.example/jizdni-rad/omezeni-provozu/"
            },
            ReferenceItem().apply() {
                title = "RailCo - Procesní listy"
                url = "http://pl.railco.example/ipl/"
            },
            ReferenceItem().apply() {
                title = "RailCo - Schránka EPOS"
                url = "https://epos2.railco-it.example"
            },
            ReferenceItem().apply() {
                title = "RailCo - Zaměstnanecký portál"
                url = "http://zamportal.railco.example/"
            },
            ReferenceItem().apply() {
                title = "Elektronická kniha oprav ÖBB (aplikace eRas)"
                url = "https://eras.oebb-produktion.at/"
            },
            ReferenceItem().apply() {
                title = "Hlášení strojvedoucího"
                url = "https://sips.railco.example"
            },
            ReferenceItem().apply() {
                title = "Seznam RailCo"
                url = "https://seznam.railco.example/ "
            },
            ReferenceItem().apply() {
                title = "SH SAP"
                url = "https://shs.railco.example"
            },
            ReferenceItem().apply() {
                title = "Správa železnic - informační tabule"
                url = "https://provoz.spravazeleznic.cz/tabule/"
            },
            ReferenceItem().apply() {
                title = "Správa železnic - Provoz"
                url = "https://provoz.spravazeleznic.cz/"
            },
            ReferenceItem().apply() {
                title = "Hlášení graffiti"
                url = "https://portalparis.mtgw.railco.example/graffiti"
            },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_references, container, false)
        // Requires the host activity to be an AppCompatActivity, otherwise this cast throws.
        val activity = activity as AppCompatActivity
        // Leaves the title unchanged when getSupportActionBar() returns null.
        activity.getSupportActionBar()?.setTitle("Odkazy");


        // Only titles go to the adapter; the URL is looked up again by position when a row is
        // clicked.
        val names = ReferencesFragment.getLinks().map { it.title }
        var adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, names);
        binding.listView.adapter = adapter
        // The listener holds this fragment so it can call startActivity on it.
        binding.listView.onItemClickListener = ReferenceItemClickListener(this)

        return binding.root
    }
}
