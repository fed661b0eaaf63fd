package app.home

import app.databinding.WarningListBindingBase
import app.map4.ActivityType
import app.model.rows.DetailCallbacks
import app.model.rows.RailItem
import app.stations.ScrollController
import app.stations.ScrollListener
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import app.stations.StickyHeaderDecoration
import app.stations.XmlItemsAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel

/**
 * The timetable list of XMLFragment (rv_xml_items): binds a set of rows ([XmlListState]) to an
 * [XmlItemsAdapter] in the order asked for ([direction]), redraws, inserts and removes single rows,
 * and keeps the ride's current row in view ([scrollHelper]).
 */
class XmlListController(
    val binding: WarningListBindingBase,
    val xmlViewModel: XmlFragmentViewModel,
    val activityType: ActivityType,
    var direction: DetailCallbacks
) {
    /** The adapter over the rows on show; null until the first rows are bound. */
    var boundAdapter: XmlItemsAdapter? = null
    val xmlItemsAdapter: XmlItemsAdapter get() = boundAdapter!!
    val scrollHelper = ScrollController(binding.rvXmlItems, direction)
    /** The row the ride is at (LambdaDispatcher kind 9). */
    var selectedRow: RailItem? = null

    /** The rows on show, in their built order. */
    var updatedListItecDoc: MutableList<RailItem>? = null
    private var state: XmlListState? = null
    private var spoViewModel: SPOXMLViewModel? = null

    val layoutManager = LinearLayoutManager(binding.root.context)
    /** The fragment whose bottom page follows the list's end (ScrollListener kind 1). */
    var fragment: XMLFragment? = null

    init {
        binding.rvXmlItems.layoutManager = layoutManager
        binding.rvXmlItems.addOnScrollListener(scrollHelper.scrollListener)
        binding.rvXmlItems.addOnScrollListener(ScrollListener(1, this))
    }

    /** Draws the rows of [listState] in the order [listSorting]; D3 rows take their own layouts. */
    fun bindItems(listState: XmlListState, listSorting: DetailCallbacks, spoXmlViewModel: SPOXMLViewModel) {
        state = listState
        spoViewModel = spoXmlViewModel
        direction = listSorting
        scrollHelper.listSorting = listSorting
        val rows = ArrayList(listState.items)
        updatedListItecDoc = rows
        val adapter = XmlItemsAdapter(rows, spoXmlViewModel, xmlViewModel, spoXmlViewModel, listState.loadingCabin, listSorting, activityType, true)
        boundAdapter = adapter
        binding.rvXmlItems.adapter = adapter
        // The column header stays over the list once its first rows are scrolled away.
        while (binding.rvXmlItems.itemDecorationCount > 0) binding.rvXmlItems.removeItemDecorationAt(0)
        binding.rvXmlItems.addItemDecoration(StickyHeaderDecoration(adapter))
    }

    /** The same rows again, in the order [listSorting] (the menu's "Řazení"). */
    fun sort(listSorting: DetailCallbacks) {
        val listState = state ?: return
        bindItems(listState.copy(items = updatedListItecDoc ?: listState.items), listSorting, spoViewModel ?: return)
    }

    fun redrawRow(row: RailItem) {
        boundAdapter?.redrawRow(row)
    }

    fun insertRow(row: RailItem) {
        val rows = updatedListItecDoc ?: return
        if (!rows.contains(row)) rows.add(row.index.coerceIn(0, rows.size), row)
        sort(direction)
    }

    fun removeRow(row: RailItem) {
        if (updatedListItecDoc?.remove(row) == true) sort(direction)
    }
}
