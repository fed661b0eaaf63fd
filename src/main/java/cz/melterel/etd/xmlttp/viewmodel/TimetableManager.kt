package cz.melterel.etd.xmlttp.viewmodel

import androidx.lifecycle.MutableLiveData
import app.model.rows.DetailCallbacks
import app.ui.XmlEventBus

/**
 * The timetable screen's panels as the list's menu opens them: [panelSelector] opens the SPO dialog
 * on a tab (1: the SPO records, 2: the other day's SPO) through the screen's event bus, which
 * XmlBaseActivity collects, and 3 shows or hides the map panel ([PanelSelector.mapShown], which
 * XmlBaseActivity observes).
 */
class TimetableManager(eventBus: XmlEventBus) {
    val panelSelector = PanelSelector(eventBus)

    /** The list's order as the driver last chose it from the menu; null until then (the sort setting holds). */
    val sortOrder = MutableLiveData<DetailCallbacks>()

    /** The menu's "Řazení": the order asked for, which the list applies and then holds in [sortOrder]. */
    val sortOrderRequest = MutableLiveData<DetailCallbacks>()

    /** Whether the sort panel is shown; null counts as hidden. */
    val sortPanelVisible = MutableLiveData<Boolean>()

    /** The menu's sort panel entry: the visibility asked for. */
    val sortPanelVisibleRequest = MutableLiveData<Boolean>()

    /** Pulsed (true, then null) when the SPO data is invalidated, so that it is loaded again. */
    val refreshEvent = MutableLiveData<Boolean?>()

    /** The station the driver chose in the ŽST dialog (CallbackHandler kind 3). */
    val selectedStation = MutableLiveData<app.model.rows.StationItem>()

    /** The station rows of the last delivery, renumbered, and whether the timetable shows SPO rows (null: not known). */
    val stationRows = MutableLiveData<List<app.model.rows.StationItem>>()
    val isSpo = MutableLiveData<Boolean>()
}

/** Opens the SPO dialog on the tab [select] names, or (3) toggles the map panel. */
class PanelSelector(private val eventBus: XmlEventBus) {
    /** Whether the map panel is shown; null until the driver first opens it. */
    val mapShown = MutableLiveData<Boolean>()

    fun select(panel: Int) {
        if (panel == 3) {
            mapShown.value = mapShown.value != true
            return
        }
        eventBus.mutableEvents.tryEmit(panel)
    }
}
