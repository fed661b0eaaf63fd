/*
 * Reacts to updates for an XMLFragment, with caseIndex picking one of three handlers, and every
 * case ignores a null argument. Case 0 records a clickable key in the shared display state. Case 1
 * rebinds the station list through the fragment's XmlListController and then notifies the
 * fragment. Other indexes redraw a single row and signal the change.
 */
package app.stations

import app.model.rows.RailItem
import cz.melterel.etd.model.logger.Logger
import app.home.XmlListController
import app.home.XmlListState
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment

class XmlFragmentCallback(@JvmField val fragment: XMLFragment, @JvmField val caseIndex: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val it = p1 as String?
                if (it != null) {
                    val store = fragment.mainViewModel.displayState
                    // The contains check keeps isClickAble free of repeats, so sending the same
                    // string twice adds it once.
                    if (!store.isClickAble.contains(it)) {
                        store.isClickAble.add(it)
                    }
                }
            }

            1 -> {
                val it = p1 as List<RailItem>?
                if (it != null) {
                    val value = it
                    val new: java.util.ArrayList<RailItem> = java.util.ArrayList()
                    value.forEach {
                        if (it.pendingList.isNotEmpty()) new.add(it)
                    }
                    Logger.i("XmlFragment", "Setting stations with spo $new")
                    // A null activeFlag reaches XmlListState as false.
                    val loadingCabin =
                        fragment.mainViewModel.displayState.activeFlag
                    val listState = XmlListState(
                        it,
                        fragment.xmlViewModel.locationState.rowConfig,
                        loadingCabin ?: false
                    )
                    val xmlListController = fragment.uiController
                    val listController = (xmlListController.controller as XmlListController)
                    listController.bindItems(
                        listState,
                        fragment.xmlViewModel.locationState.rowConfig,
                        fragment.spoViewModel
                    )
                    // Runs after bindItems, so the fragment is notified only once the new list
                    // state is bound.
                    fragment.onStationsUpdated()
                }

            }
            else -> {
                val it = p1 as RailItem?
                if (it != null) {
                    (fragment.uiController.controller as XmlListController).run {
                        // The row is redrawn only while an adapter is bound, but signalChanged
                        // below still runs either way.
                        if (boundAdapter != null) {
                            xmlItemsAdapter.apply {
                                redrawRow(it)
                            }
                        }
                    }
                    fragment.xmlViewModel.ui?.signalChanged(it)
                }
            }
        }
        return Unit
    }
}
