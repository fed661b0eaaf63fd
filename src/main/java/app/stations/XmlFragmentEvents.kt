/*
 * Handles three XMLFragment events selected by caseIndex. Case 0 stores a tapped point as the
 * selected crossing. Case 1 asks the spo info loader to load data for an intent's
 * trainTranspordID. Other indexes open an alert dialog built from a Pair, with the first part
 * shown in bold and the second rendered as formatted HTML.
 */
package app.stations

import android.text.Html
import androidx.appcompat.app.AlertDialog
import helpers.BindingHelper
import app.launch.ActionDialogClickListener
import app.main3.XmlCancelListener
import app.model.rows.PointItem
import app.model.rows.RailCrossItem
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.model.IntentXmlData
import cz.melterel.etd.xmlttp.fragments.xml.loadSpoInfo

class XmlFragmentEvents(@JvmField val fragment: XMLFragment, @JvmField val caseIndex: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val it = p1 as PointItem?
                if (it != null) {
                    fragment.mainViewModel.railData.apply {
                        val value = it
                        // Only RailCrossItem instances change selectedCrossing, and any other
                        // PointItem is ignored.
                        if (value is RailCrossItem) {
                            selectedCrossing.value = value
                        }
                    }
                }
            }

            1 -> {
                // Unlike the other cases this cast is non-null, so a null argument throws.
                val it = p1 as IntentXmlData
                fragment.xmlViewModel.run {
                    spoInfoLoader.loadSpoInfo(
                        it.trainTranspordID
                    )
                }
            }

            else -> {
                val it = p1 as Pair<*, *>?
                if (it != null) {
                    val context = fragment.requireContext()
                    val viewModel = fragment.xmlViewModel
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle("Info o ŽST")
                    // The second part must be a String or the cast throws, while the first part is
                    // concatenated as-is, so a null first part shows as the text null.
                    val text = BindingHelper.formatHtml(it.second as String)
                    builder.setMessage(Html.fromHtml("Stanice: <b> " + it.first + " </b>  <br /> " + text, 63))
                    builder.setPositiveButton("Zavřít", ActionDialogClickListener(1, viewModel))
                    builder.setOnCancelListener(XmlCancelListener(viewModel))
                    builder.create().show()
                }
            }
        }
        return Unit
    }
}
