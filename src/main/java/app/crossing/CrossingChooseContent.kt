package app.crossing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer
import app.spo.cancelled.currentLocationsLoadSuspend
import ride.RideData

/**
 * The SPO test's tabs, as the R8 copy of this content in app.dialogsection.ScreenContent (kind 2) names them: all the
 * SPO records, those in the timetable (XML and SPO side by side), and the SPO places (twice).
 */
private val SPO_TEST_TABS = listOf("Vše", "V TJŘ", "Dolní panel", "Sourh")

/**
 * The SPO test dialog's content: the dialog's own SPO view model loads the SPO records and places of
 * the timetable the screen shows and follows the ride's positions, and ScreenContent shows them in
 * tabs beside the timetable XML's records.
 */
@Composable
fun CrossingChooseContent(dialog: CrossingChooseDialog) {
    val dependencies = remember { SearchDependencies(dialog.spoViewModel, dialog.xmlViewModel) }
    val selectedTab = remember { mutableStateOf(0) }
    val spoViewModel = dependencies.spoViewModel
    LaunchedEffect(spoViewModel) {
        val data = dependencies.xmlViewModel.intentData
        if (!spoViewModel.isLoaded) {
            currentLocationsLoadSuspend(spoViewModel, data.filterType, data.fileName, data.departureTime)
        }
        // The records near the ride's last position, now that the places are known.
        (dependencies.xmlViewModel.rideState.positionLive.value as? RideData)?.let { spoViewModel.onLocationChanged(it.location) }
    }
    val positions = dependencies.xmlViewModel.rideState.positionLive
    DisposableEffect(positions, spoViewModel) {
        val observer = Observer<Any?> { ride -> (ride as? RideData)?.let { spoViewModel.onLocationChanged(it.location) } }
        positions.observeForever(observer)
        onDispose { positions.removeObserver(observer) }
    }
    ScreenContent(dependencies, selectedTab, SPO_TEST_TABS)()
}
