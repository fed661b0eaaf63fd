package cz.melterel.etd.xmlttp.fragments.jalvotro.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.databinding.DataBindingUtil
import app.model.rows.RailItem
import app.settings3.LambdaDispatcher
import dradera.HeaderDataConsumer
import dradera.JalvoTroV2ListConsumer
import dradera.ObjectsInDistanceConsumer
import dradera.SectionConsumer
import dradera.SpoLocationsConsumer
import dradera.TrackHeaderConsumer
import dradera.launchRailwayStateCollection
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseRailwayPanelBinding
import kotlinx.coroutines.launch
import jalvotro.JalvoTroController

/**
 * The side rail panel: the objects of the route ahead (stations, crossings, el. rail signals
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
    val mainViewModel: MainXMLTTPViewModel by activityViewModels()
    val jalvoTroViewModel: JalvoTroViewModelV2 by activityViewModels()
    val spoCurrentViewModel: SPOCurrentByLocationsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_railway_track, container, false)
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
            SpoLocationsConsumer(this, 0)(it)
        }
        val sectionState = jalvoTroViewModel.trackLiveData
        // The panel's rows and the objects ahead, each time the view model has built them.
        sectionState.rowItems.observe(viewLifecycleOwner, ObjectsInDistanceConsumer(this, 1)::invoke)
        sectionState.nextItems.observe(viewLifecycleOwner, app.ui.callbacks2.SwitchCallback(7, this)::invoke)
        sectionState.redrawRange.observe(viewLifecycleOwner, SpoLocationsConsumer(this, 1)::invoke)
        mainViewModel.mainHandler.sections.observe(viewLifecycleOwner, SectionConsumer(this, 0)::invoke)
        // The km position of the nearest pending point shows in the panel's label; a station marked in
        // the ŽST dialog is redrawn with its borders; a crossing marked in the timetable leaves the
        // panel; the timetable gives the panel's header.
        sectionState.kmPositionPendingSection.observe(viewLifecycleOwner, TrackHeaderConsumer(this, 1)::invoke)
        mainViewModel.timetableManager.selectedStation.observe(viewLifecycleOwner, TrackHeaderConsumer(this, 0)::invoke)
        mainViewModel.railData.selectedCrossing.observe(viewLifecycleOwner, HeaderDataConsumer(this, 0)::invoke)
        mainViewModel.rideState.timetableLive.observe(viewLifecycleOwner) { if (it != null) HeaderDataConsumer(this, 1)(it) }

        // Each ride position (real or projected) scrolls the panel to the nearest object while the
        // view is at least STARTED (LoadingDialogCollector kind 1).
        viewLifecycleOwner.lifecycleScope.launch {
            launchRailwayStateCollection()
        }
        // The timetable's rows (each new set, e.g. after a track choice) become the panel's rows;
        // in MANUAL mode the panel then shows the current row.
        mainViewModel.rideState.rows.observe(viewLifecycleOwner, JalvoTroV2ListConsumer(this, 0)::invoke)
        mainViewModel.rideState.currentItem.observe(viewLifecycleOwner) { row ->
            (row as? RailItem)?.let { trainSidePanelController?.scrollToCurrentRow(it) }
        }
        mainViewModel.rideState.modeLive.observe(viewLifecycleOwner) { mode ->
            mode?.let { jalvoTroViewModel.locationSource = it }
        }
        // Ride updates are used only while the mode is GPS (LambdaDispatcher kind 8).
        mainViewModel.rideState.positionLive.observe(viewLifecycleOwner, LambdaDispatcher(8, this)::invoke)
    }
}
