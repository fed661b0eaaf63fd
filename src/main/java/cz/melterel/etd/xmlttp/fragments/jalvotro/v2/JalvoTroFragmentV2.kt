package cz.melterel.etd.xmlttp.fragments.jalvotro.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import bindingutil.DataBindingInflater
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseRailwayPanelBinding
import kotlinx.coroutines.launch
import selection.SysTableSelectListener
import jalvotro.JalvoTroController

@AndroidEntryPoint
class JalvoTroFragmentV2 : Hilt_JalvoTroFragmentV2(), SysTableSelectListener {
    lateinit var binding: BaseRailwayPanelBinding
    /**
     * Built in onViewCreated; observers call it through ?. so any update arriving without a
     * controller is dropped.
     */
    var trainSidePanelController: JalvoTroController? = null
    private val mainViewModel: MainXMLTTPViewModel by activityViewModels()
    val jalvoTroViewModel: JalvoTroViewModelV2 by activityViewModels()
    private val spoCurrentViewModel: SPOCurrentByLocationsViewModel by activityViewModels()

    override fun onSelectionChanged(position: Int) {
        mainViewModel.setActivePage(position)
    }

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
        // Locations passed back by the controller are forwarded to
        // spoCurrentViewModel.viewLocations.
        trainSidePanelController = JalvoTroController(
            context = context,
            trainScificatesViewModel = jalvoTroViewModel,
            rightSide = true,
            panelBinding = binding.trainSidePanel
        ) {
            spoCurrentViewModel.viewLocations(it)
        }
        val sectionState = jalvoTroViewModel.sectionState
        // sectionState and mainViewModel.state drive the same controller updates; for branch ids,
        // train insets, objects in distance and section data, the latest emission from either
        // source wins.
        sectionState.branchIds.observe(viewLifecycleOwner) { trainSidePanelController?.updateBranchIds(it) }
        sectionState.trainInsets.observe(viewLifecycleOwner) { trainSidePanelController?.updateTrainInsets(it) }
        sectionState.locations.observe(viewLifecycleOwner) {
            spoCurrentViewModel.locations = it.locationData
        }
        sectionState.objectsInDistance.observe(viewLifecycleOwner) { trainSidePanelController?.updateObjectsInDistance(it) }
        sectionState.options.observe(viewLifecycleOwner) { trainSidePanelController?.updateOptions(it) }
        sectionState.sectionData.observe(viewLifecycleOwner) { trainSidePanelController?.updateSectionData(it) }
        sectionState.trainStations.observe(viewLifecycleOwner) { }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on the next
            // start, so loadData runs for whatever the flow emits after each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.selectedTrainFlow.collect {
                    jalvoTroViewModel.loadData(it)
                }
            }
        }
        mainViewModel.state.additionalData.observe(viewLifecycleOwner) { trainSidePanelController?.updateAdditionalData(it) }
        mainViewModel.state.sectionData.observe(viewLifecycleOwner) { trainSidePanelController?.updateSectionData(it) }
        mainViewModel.state.trainInsets.observe(viewLifecycleOwner) { trainSidePanelController?.updateTrainInsets(it) }
        mainViewModel.state.trainStations.observe(viewLifecycleOwner) { trainSidePanelController?.updateTrainStations(it) }
        mainViewModel.state.branchIds.observe(viewLifecycleOwner) { trainSidePanelController?.updateBranchIds(it) }
        mainViewModel.state.nextItems.observe(viewLifecycleOwner) { trainSidePanelController?.updateNextItems(it) }
        // Null messages are skipped; LiveData observers run only while the view is at least
        // STARTED, so requireContext has a host.
        mainViewModel.dialogState.errorMessage.observe(viewLifecycleOwner) {
            it?.let { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
        mainViewModel.state.spinnerIndices.observe(viewLifecycleOwner) { trainSidePanelController?.updateSpinnerIndices(it) }

        // The emitted value is ignored; every emission deletes the currently selected train trip.
        mainViewModel.dialogState.deleteClick.observe(viewLifecycleOwner) {
            mainViewModel.deleteSelectedTrainTrip()
        }
        mainViewModel.state.objectsInDistance.observe(viewLifecycleOwner) { trainSidePanelController?.updateObjectsInDistance(it) }

        mainViewModel.state.selectedSection.observe(viewLifecycleOwner) { trainSidePanelController?.updateSectionData(it) }
        mainViewModel.state.navigateToSectionDetail.observe(viewLifecycleOwner) { sectionNumber ->
            trainSidePanelController?.showSectionDetail(sectionNumber)
        }
    }
}
