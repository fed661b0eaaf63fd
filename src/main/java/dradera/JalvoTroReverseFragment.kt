package dradera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.TrainSidePanelBinding
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroViewModelV2
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.model.rows.RailItem
import jalvotro.JalvoTroController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackHandler
import app.ui.ValueCollector
import app.ui.callbacks2.SwitchCallback
import kotlinx.coroutines.launch

/**
 * Reverse-direction track screen. One JalvoTroController side panel is fed by track data from
 * JalvoTroViewModelV2 and by train and GPS data from MainXMLTTPViewModel. All view models are
 * activity-scoped, so their state is shared with other fragments of the same activity.
 */
@AndroidEntryPoint
class JalvoTroReverseFragment : Fragment() {

    lateinit var binding: TrainSidePanelBinding
    /**
     * Created in onViewCreated once the binding exists. Every observer below is registered after
     * that.
     */
    var trainSidePanelController: JalvoTroController? = null
    /** The panel's list of objects (CallbackAdapter kind 7 scrolls it). */
    val trackController: RecyclerView? get() = if (::binding.isInitialized) binding.recyclerSecond else null

    val mainViewModel: MainXMLTTPViewModel by activityViewModels()


    val jalvoTroViewModel: JalvoTroViewModelV2 by activityViewModels()

    val reverseViewModel: SPOCurrentByLocationsViewModel by activityViewModels()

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
        // The SPO records of the rows on view are merged into the reverse view model's current
        // records (JalvoTroListConsumer kind 0).
        trainSidePanelController = JalvoTroController(
        requireContext(),
        jalvoTroViewModel,
        false,
        binding.optionsView
        ) { list ->
            JalvoTroListConsumer(this, 0)(list)
        }

        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered again for a new view.
        jalvoTroViewModel.trackLiveData.rowItems.observe(viewLifecycleOwner) {
            trainSidePanelController?.setupObjectsInDistance(binding.recyclerSecond, ArrayList(it))
        }

        jalvoTroViewModel.trackLiveData.nextItems.observe(viewLifecycleOwner, NextObjectsConsumer(this, 0)::invoke)

        jalvoTroViewModel.trackLiveData.redrawRange.observe(viewLifecycleOwner, SwitchCallback(8, this)::invoke)

        // Each ride position scrolls the panel to the nearest object while the view is at least
        // STARTED (ValueCollector kind 2); the timetable gives the panel's header (CallbackHandler kind 13).
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                jalvoTroViewModel.trackLiveData.state.flow.collect(ValueCollector(2, this@JalvoTroReverseFragment))
            }
        }
        mainViewModel.rideState.timetableLive.observe(viewLifecycleOwner) { if (it != null) CallbackHandler(13, this)(it) }

        // The timetable's rows become the panel's rows; the row the ride is at, the ride mode, the
        // ride positions (GPS mode) and the stored sections follow.
        mainViewModel.rideState.rows.observe(viewLifecycleOwner, JalvoTroListConsumer(this, 1)::invoke)
        mainViewModel.rideState.currentItem.observe(viewLifecycleOwner) { row ->
            if (row is RailItem) JalvoTroSectionConsumer(this, 0)(row)
        }
        mainViewModel.rideState.modeLive.observe(viewLifecycleOwner, JalvoTroConsumer(this, 0)::invoke)
        mainViewModel.rideState.positionLive.observe(viewLifecycleOwner, GpsLocationConsumer(this, 1)::invoke)
        mainViewModel.mainHandler.sections.observe(viewLifecycleOwner, JalvoTroSectionConsumer(this, 1)::invoke)
        // A station marked in the ŽST dialog is redrawn; a crossing marked in the timetable leaves the panel.
        mainViewModel.timetableManager.selectedStation.observe(viewLifecycleOwner, JalvoTroConsumer(this, 1)::invoke)
        mainViewModel.railData.selectedCrossing.observe(viewLifecycleOwner, NextObjectsConsumer(this, 1)::invoke)
    }



}
