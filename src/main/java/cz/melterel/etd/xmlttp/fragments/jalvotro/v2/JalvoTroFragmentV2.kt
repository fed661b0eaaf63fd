package cz.melterel.etd.xmlttp.fragments.jalvotro.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.databinding.DataBindingUtil as DataBindingInflater
import app.model.rows.RailItem
import app.stations.DelayMode
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseRailwayPanelBinding
import kotlinx.coroutines.launch
import jalvotro.JalvoTroController
import ride.RideData

/**
 * The side rail panel (J43): the objects of the route ahead (stations, crossings, el. rail signals
 * and the gaps between them), built by [JalvoTroViewModelV2] from the timetable's rows and scrolled
 * along the ride.
 */
@AndroidEntryPoint
class JalvoTroFragmentV2 : Fragment() {
    lateinit var binding: BaseRailwayPanelBinding
    /**
     * Built in onViewCreated; observers call it through ?. so any update arriving without a
     * controller is dropped.
     */
    var trainSidePanelController: JalvoTroController? = null
    private val mainViewModel: MainXMLTTPViewModel by activityViewModels()
    val jalvoTroViewModel: JalvoTroViewModelV2 by activityViewModels()
    private val spoCurrentViewModel: SPOCurrentByLocationsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingInflater.inflate(inflater, R.layout.fragment_railway_track, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The SPO records of the rows on view are merged into spoCurrentViewModel's current
        // records.
        trainSidePanelController = JalvoTroController(
            context,
            jalvoTroViewModel,
            true,
            binding.optionsView
        ) {
            spoCurrentViewModel.mergeRecords(it)
        }
        val sectionState = jalvoTroViewModel.trackLiveData
        // The panel's rows and the objects ahead, each time the view model has built them.
        sectionState.rowItems.observe(viewLifecycleOwner) {
            trainSidePanelController?.setupObjectsInDistance(binding.recyclerSecond, ArrayList(it))
            binding.labelView.bringToFront()
        }
        sectionState.nextItems.observe(viewLifecycleOwner) {
            trainSidePanelController?.setupNextObjects(context, binding.recyclerFirst, ArrayList(it))
        }
        sectionState.redrawRange.observe(viewLifecycleOwner) { trainSidePanelController?.updateSidePanelRange(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on the next
            // start; each ride position (real or projected) scrolls the panel to the nearest object.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sectionState.state.flow.collect {
                    trainSidePanelController?.scrollToClosestItem(it)
                }
            }
        }
        // The timetable's rows (each new set, e.g. after a track choice) become the panel's rows;
        // in MANUAL mode the panel then shows the current row.
        mainViewModel.rideState.rows.observe(viewLifecycleOwner) { rows ->
            if (rows != null) {
                jalvoTroViewModel.setStations((rows as List<*>).filterIsInstance<RailItem>())
                (mainViewModel.rideState.currentItem.value as? RailItem)?.let { trainSidePanelController?.scrollToCurrentRow(it) }
            }
        }
        mainViewModel.rideState.currentItem.observe(viewLifecycleOwner) { row ->
            (row as? RailItem)?.let { trainSidePanelController?.scrollToCurrentRow(it) }
        }
        mainViewModel.rideState.modeLive.observe(viewLifecycleOwner) { mode ->
            mode?.let { jalvoTroViewModel.locationSource = it }
        }
        // Ride updates are used only while the mode is GPS.
        mainViewModel.rideState.positionLive.observe(viewLifecycleOwner) { ride ->
            if (ride != null && jalvoTroViewModel.locationSource == DelayMode.GPS) {
                jalvoTroViewModel.setRideData(ride as RideData)
                trainSidePanelController?.showSpeed(ride)
            }
        }
    }
}
