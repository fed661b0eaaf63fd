/*
 * Applies three kinds of XMLFragment updates selected by caseIndex. Case 0 opens a
 * StationInfoDialogFragment carrying the station's additional data and its tab3a and tab3b lists.
 * Case 1 shows or hides the tunnel toggle button. Other indexes accept only null.
 */
package app.stations

import android.os.Bundle
import android.util.Log
import android.view.View
import cz.melterel.etd.xmlttp.fragments.xml.AdditionalDataParcelable
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import java.util.ArrayList

class XmlFragmentObserver(@JvmField val fragment: XMLFragment, @JvmField val caseIndex: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val it = p1 as StationInfoWrapper?
                if (it != null) {
                    val infoData = it.additionalData
                    val tab3b = it.tab3b
                    val tab3a = it.tab3a
                    // The dialog is considered only if at least one of the info text, tab3a or
                    // tab3b has content, and when all three are empty nothing happens.
                    if ((infoData.second as CharSequence).isNotEmpty() || tab3a.isNotEmpty() || tab3b.isNotEmpty()) {
                        // The DialogTTP tag lookup stops a second dialog from opening while one is
                        // already attached to the activity's fragment manager.
                        if (fragment.requireActivity().supportFragmentManager.findFragmentByTag(
                                "DialogTTP"
                            ) == null) {
                            StationInfoDialogFragment().apply {
                                arguments = Bundle().apply {
                                    // Both lists are copied into ArrayList because
                                    // putParcelableArrayList takes that type.
                                    putParcelableArrayList("ttptab3aList", ArrayList(tab3a))
                                    putParcelableArrayList("ttptab3bList", ArrayList(tab3b))
                                    putParcelable(
                                        "stationInfo",
                                        AdditionalDataParcelable(infoData as Pair<String, String>)
                                    )
                                }
                            }.also { it.show(fragment.requireActivity().supportFragmentManager, "DialogTTP") }
                        }
                        Log.d("XMLFragment_T", "hide from station info: ")
                        // Runs whenever the content check passes, even when an existing dialog
                        // caused the show step to be skipped.
                        fragment.xmlViewModel.hideDisplayTTPDialog()
                    }
                }
            }

            1 -> {
                val value = (p1 as Boolean)
                fragment.binding.fabToggleTunnel.visibility = if (value) View.VISIBLE else View.GONE
            }

            else -> {
                // no value is expected here; a non-null argument fails the cast
                p1 as Nothing?
            }
        }
        return Unit
    }
}
