package cz.melterel.etd.xmlttp.viewmodel

import app.ui.XmlEventBus

/**
 * The timetable screen's panels as the list's menu opens them: [panelSelector] opens the SPO dialog
 * on a tab (1: the SPO records, 2: the other day's SPO) through the screen's event bus, which
 * XmlBaseActivity collects.
 */
class TimetableManager(eventBus: XmlEventBus) {
    val panelSelector = PanelSelector(eventBus)
}

/** Opens the SPO dialog on the tab [select] names. */
class PanelSelector(private val eventBus: XmlEventBus) {
    fun select(panel: Int) {
        eventBus.mutableEvents.tryEmit(panel)
    }
}
