package app.crossing

import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel

/**
 * The view models the SPO test dialog (CrossingChooseDialog) reads: its own SPO records by location
 * and the timetable screen's view model, which holds the timetable XML's records.
 */
class SearchDependencies(
    val spoViewModel: SPOCurrentByLocationsViewModel,
    val xmlViewModel: MainXMLTTPViewModel,
)
