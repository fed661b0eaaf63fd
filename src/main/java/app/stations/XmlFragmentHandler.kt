/*
 * Handles three XMLFragment updates chosen by caseIndex. Case 0 replaces the view model's station
 * list only when the new list differs as a multiset, then pushes it to railData and
 * crossingManager. Case 1 only creates a dialog builder for non-empty text. Other indexes recolor
 * the row of a RailItem to reflect departure highlighting and then signal the change. Cases 0 and
 * 2 skip null arguments, while case 1 requires a non-null String.
 */
package app.stations

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.model.rows.DetailCallbacks
import app.model.rows.RailItem
import app.home.XmlListController
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import java.util.ArrayList

class XmlFragmentHandler(@JvmField val fragment: XMLFragment, @JvmField val caseIndex: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val it = p1 as List<String>?
                if (it != null) {
                    val stations = it
                    fragment.mainViewModel.apply {
                        // each station is matched once, so duplicates are counted
                        val remaining = ArrayList(stations)
                        // Each remove call consumes one match. Current [A, A, B] against new [A,
                        // B, B] passes the size check and removes A, then fails on the second A,
                        // so areSame is false.
                        val areSame =
                            currentStations.size == stations.size && currentStations.all({
                                remaining.remove(
                                    it
                                )
                            })
                        if (areSame.not()) {
                            // A fresh copy is stored so later changes to the caller's list do not
                            // alter currentStations.
                            currentStations = ArrayList(stations)
                            railData.stations.value = stations
                            crossingManager.stations = stations
                            // refresh runs only when the stg_prejezdy preference is false, and a
                            // missing key reads as true, so by default no refresh happens.
                            if (settingsRepository.settings().sharedPreferences.getBoolean("stg_prejezdy", true)
                                    .not()
                            ) {
                                crossingManager.refresh()
                            }
                        }
                    }
                }
            }

            1 -> {
                val it = p1 as String
                fragment.run {
                    if (it.isNotEmpty()) {
                        val mainActivity = requireContext()
                        // the builder is created but no dialog is shown
                        AlertDialog.Builder(mainActivity)
                    }
                }
            }

            else -> {
                val it = p1 as RailItem?
                if (it != null) {
                    fragment.run {
                        (uiController.controller as XmlListController).run {
                            if (boundAdapter != null) {
                                xmlItemsAdapter.apply {
                                    // Finds the adapter reference whose idRow equals the item's
                                    // index, and with no match nothing is recolored.
                                    val reference =
                                        references
                                            .firstOrNull { row -> row.idRow == it.index }
                                    if (reference !== null) {
                                        val itemView = reference.view
                                        if (itemView != null) {
                                            // The view tag is read as the row position. A missing
                                            // or non-Int tag makes the cast throw, the catch turns
                                            // that into null, and the row is skipped.
                                            val itemViewPosition = try {
                                                itemView.tag as Int
                                            } catch (e: Exception) {
                                                null
                                            }
                                            if (itemViewPosition != null) {
                                                // Picks ascentPosition when direction is
                                                // DetailCallbacks.ASC and descentPosition otherwise.
                                                // A null stateInfo gives null, which never equals
                                                // the Int on the left below.
                                                val indexedStationsCount =
                                                    if (direction == DetailCallbacks.ASC)
                                                        it.stateInfo?.ascentPosition
                                                    else it.stateInfo?.descentPosition

                                                // The tag runs two ahead of the station position, so
                                                // tag 5 matches ascentPosition 3, and non-matching
                                                // rows are left unchanged.
                                                if (itemViewPosition - 2 == indexedStationsCount) {
                                                    Log.d(
                                                        "ColDepart",
                                                        "found on position $itemViewPosition reference $reference"
                                                    )
                                                    reference.view?.apply {
                                                        val viewContext: Context? = context
                                                        if (viewContext != null) {
                                                            // Highlighted departures get the white colour
                                                            // resource and all others are set transparent, so a
                                                            // row loses its highlight once the flag clears.
                                                            if (it.signalState.isDepartureHighLight) {
                                                                setBackgroundColor(
                                                                    ContextCompat.getColor(
                                                                        viewContext,
                                                                        R.color.colorWhite
                                                                    )
                                                                )
                                                            } else {
                                                                setBackgroundColor(
                                                                    ContextCompat.getColor(
                                                                        viewContext,
                                                                        android.R.color.transparent
                                                                    )
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                    // Runs whenever ui is not null, even if no row was found or recolored.
                    fragment.xmlViewModel.ui?.signalChanged(it)
                }
            }
        }
        return Unit
    }
}
