/*
 * Shows `StationInfoDialogFragment` with an arguments bundle in a bare `FragmentActivity`. It
 * reads back the dialog's list by binding every adapter position into a fresh holder. The tests
 * check the order of the station info, table 3a and table 3b, each under its title, and that
 * absent sections and their titles are left out.
 */
package app.stations

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.fragments.xml.AdditionalDataParcelable
import cz.melterel.etd.xmlttp.model.TTPTAB3a
import cz.melterel.etd.xmlttp.model.TTPTAB3b
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J38: the station info dialog with the station's info and its TTP tables 3a and 3b. */
@RunWith(RobolectricTestRunner::class)
class StationInfoDialogFragmentTest {

    /**
     * Idling the main looper lets the `show` transaction commit and the view be created before
     * callers use `requireView`.
     */
    private fun show(args: Bundle): StationInfoDialogFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = StationInfoDialogFragment().apply { arguments = args }
        dialog.show(activity.supportFragmentManager, "DialogTTP")
        ShadowLooper.idleMainLooper()
        return dialog
    }

    private fun texts(rv: RecyclerView): List<String> {
        // Holders are created and bound for every position by hand, so each item is read, not only
        // the rows laid out on screen.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
        return (0 until rv.adapter!!.itemCount).map { position ->
            val holder = rv.adapter!!.createViewHolder(rv, rv.adapter!!.getItemViewType(position))
            // The adapter is typed with a wildcard, so it is cast to take any `ViewHolder` in
            // `bindViewHolder`.
            @Suppress("UNCHECKED_CAST")
            (rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
            val view = holder.itemView
            // A row that is itself a `TextView` (the titles) gives its text; otherwise the name
            // field or the 3b station field is used. A row with neither, such as the captions row
            // before the 3b entries, gives "captions".
            if (view is TextView) view.text.toString()
            else view.findViewById<TextView>(R.id.textViewName)?.text?.toString()
                ?: view.findViewById<TextView>(R.id.tvZSTTab3B)?.text?.toString() ?: "captions"
        }
    }

    @Test
    fun showsTheInfoThenTable3aThenTable3bEachUnderItsTitle() {
        val tab3a = TTPTAB3a().apply { tab3aName = "Os"; tab3aWording = "zastavuje"; tab3aCategory = "Os" }
        val tab3b = TTPTAB3b().apply { bodNazevZST = "Kolín"; telefonCislo = "972 111 222" }
        val dialog = show(Bundle().apply {
            putParcelableArrayList("ttptab3aList", arrayListOf(tab3a))
            putParcelableArrayList("ttptab3bList", arrayListOf(tab3b))
            // The pair's first value fills the header field `tv_zst_info`, and the second appears
            // in the list under "Informace o stanici".
            putParcelable("stationInfo", AdditionalDataParcelable(Pair("Praha hl.n.", "Výpravčí v budově")))
        })
        val view = dialog.requireView()
        assertEquals("Praha hl.n.", view.findViewById<TextView>(R.id.tv_zst_info)!!.text.toString())
        assertEquals(
            listOf("Informace o stanici", "Výpravčí v budově", "Tabulka 3a", "Os", "Tabulka 3b", "captions", "Kolín"),
            texts(view.findViewById<RecyclerView>(R.id.rv_ttp_dialog)!!),
        )
    }

    @Test
    fun emptySectionsAreLeftOut() {
        val dialog = show(Bundle().apply {
            // With only a 3a list given, neither the info section nor the 3b section nor their
            // titles appear.
            putParcelableArrayList("ttptab3aList", arrayListOf(TTPTAB3a().apply { tab3aName = "Posun" }))
        })
        assertEquals(listOf("Tabulka 3a", "Posun"), texts(dialog.requireView().findViewById<RecyclerView>(R.id.rv_ttp_dialog)!!))
    }
}
