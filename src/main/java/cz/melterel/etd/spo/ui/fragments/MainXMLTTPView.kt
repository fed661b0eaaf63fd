package cz.melterel.etd.spo.ui.fragments

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Observer
import components.RecordList
import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import ride.RideData

/**
 * The SPO records near the current position: while shown, each position of the ride
 * ([mainViewModel]'s rideState.positionLive) goes to [viewModel], whose current records are listed.
 */
@Composable
fun MainXMLTTPView(mainViewModel: MainXMLTTPViewModel, viewModel: SPOCurrentByLocationsViewModel) {
    val positions = mainViewModel.rideState.positionLive
    DisposableEffect(positions, viewModel) {
        val observer = Observer<Any?> { ride -> (ride as? RideData)?.let { viewModel.onLocationChanged(it.location) } }
        positions.observeForever(observer)
        onDispose { positions.removeObserver(observer) }
    }
    val records by viewModel.currentRecords.collectAsState()
    RecordList(rememberLazyListState(), records, false, {}, null) { _, _ -> }
}
