package dradera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.FragmentJalvoTroReverseBinding
import app.tabs.TabSelectionListener
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroViewModelV2
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import jalvotro.JalvoTroController

/**
 * Reverse-direction track screen. One JalvoTroController side panel is fed by track data from
 * JalvoTroViewModelV2 and by train and GPS data from MainXMLTTPViewModel. All view models are
 * activity-scoped, so their state is shared with other fragments of the same activity.
 */
@AndroidEntryPoint
class JalvoTroReverseFragment : Fragment(), TabSelectionListener {

    private lateinit var binding: FragmentJalvoTroReverseBinding
    /**
     * Created in onViewCreated once the binding exists. Every observer below is registered after
     * that.
     */
    private var trainSidePanelController: JalvoTroController? = null

    private val mainViewModel: MainXMLTTPViewModel by activityViewModels()


    private val jalvoTroViewModel: JalvoTroViewModelV2 by activityViewModels()

    private val reverseViewModel: SPOCurrentByLocationsViewModel by activityViewModels()

    override fun selectTab(index: Int) {
        mainViewModel.selectTab(index)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_railway_track_reverse, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The panel callback maps the chosen tracks to their names and passes them to the reverse
        // view model for selection.
        trainSidePanelController = JalvoTroController(
        requireContext(),
        jalvoTroViewModel,
        false,
        binding.trainSidePanel
        ) { list ->
            reverseViewModel.selectTracksByNames(list.map { it.name })
        }

        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered again for a new view.
        jalvoTroViewModel.trackLiveData.objects.observe(viewLifecycleOwner) {
            trainSidePanelController?.bindObjects(it)
        }

        jalvoTroViewModel.trackLiveData.gpsLocation.observe(viewLifecycleOwner) {
            trainSidePanelController?.bindGpsLocation(it)
        }

        jalvoTroViewModel.trackLiveData.switches.observe(viewLifecycleOwner) {
            trainSidePanelController?.bindSwitches(it)
        }

        jalvoTroViewModel.trackLiveData.currentSection.observe(viewLifecycleOwner) {
                trainSidePanelController?.bindCurrentSection(it)
        }
        // Several sources feed bindCurrentTrack and the crossing labels: this currentTrack, and
        // trainData's currentTrack, selectedTrack and crossingTrack. The latest emission from any
        // of them is what shows.
        jalvoTroViewModel.trackLiveData.currentTrack.observe(viewLifecycleOwner) { track ->
            trainSidePanelController?.bindCurrentTrack(track)
            binding.crossingTopic.text = track?.nextCrossing?.crossingDescription
            binding.crossingNextKm.text = track?.nextCrossing?.firstTrackKM.toString()
        }

        jalvoTroViewModel.trackLiveData.nextKm.observe(viewLifecycleOwner) {
            trainSidePanelController?.bindNextKm(it)
            // crossingNextDepature is written from nextKm here and from nextDeparture below, so
            // the last value posted shows.
            binding.crossingNextDepature.text = it
        }

        jalvoTroViewModel.trackLiveData.nextTrack.observe(viewLifecycleOwner) { }

        // schedules is collected only while the view is at least STARTED. Collection is cancelled
        // below that state, restarts on return, and ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                jalvoTroViewModel.trackLiveData.schedules.collect { list ->
                    trainSidePanelController?.bindSchedules(list)
                }
            }
        }

        mainViewModel.trainData.trains.observe(viewLifecycleOwner) { models ->
            trainSidePanelController?.bindTrains(models)
        }

        mainViewModel.trainData.objects.observe(viewLifecycleOwner) {
            trainSidePanelController?.bindObjects(it)
        }

        mainViewModel.trainData.currentTrack.observe(viewLifecycleOwner) {
            trainSidePanelController?.bindCurrentTrack(it)
        }

        mainViewModel.trainData.trainLocation.observe(viewLifecycleOwner) {
            trainSidePanelController?.bindTrainLocation(it)
        }

        mainViewModel.trainData.currentSection.observe(viewLifecycleOwner) {
            trainSidePanelController?.bindCurrentSection(it)
        }

        mainViewModel.trainData.nextKm.observe(viewLifecycleOwner) {
            trainSidePanelController?.bindNextKm(it)
        }

        mainViewModel.gpsData.location.observe(viewLifecycleOwner) {
            trainSidePanelController?.bindGpsLocation(it)
        }

        mainViewModel.trainData.selectedTrack.observe(viewLifecycleOwner) {
            trainSidePanelController?.bindCurrentTrack(it)
        }

        mainViewModel.gpsData.trainLocation.observe(viewLifecycleOwner) {
            trainSidePanelController?.bindTrainLocation(it)
        }

        mainViewModel.trainData.selectedSection.observe(viewLifecycleOwner) {
            trainSidePanelController?.bindCurrentSection(it)
        }

        mainViewModel.trainData.crossingTrack.observe(viewLifecycleOwner) {
            trainSidePanelController?.bindCurrentTrack(it)
            binding.crossingTopic.text = it?.nextCrossing?.crossingDescription
            binding.crossingNextKm.text = it?.nextCrossing?.firstTrackKM.toString()
        }

        mainViewModel.trainData.nextDeparture.observe(viewLifecycleOwner) {
            trainSidePanelController?.bindNextTrack(it)
            binding.crossingNextDepature.text = it
        }

    }



}
