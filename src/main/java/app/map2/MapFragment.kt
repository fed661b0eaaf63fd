/*
 * Hosts a Google Maps MapView inside a data-bound layout and wires it to two view models.
 * onCreateView inflates the binding, forwards the saved state to the MapView and requests the map
 * asynchronously; the lifecycle overrides then pass each fragment callback on to the MapView. When
 * the map arrives, onMapReady builds a MapController, moves the camera to a fixed start point, and
 * subscribes handlers and a flow collector to view-model streams, all scoped to the view
 * lifecycle. Both view models are created lazily on first access through their ViewModelLazy
 * producers.
 */
package app.map2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.callbacks.ActionDispatcher
import app.callbacks.ActivityStoreSupplier
import app.callbacks.FragmentViewModelLambda1
import app.callbacks.FragmentViewModelLambda2
import app.callbacks.FragmentViewModelLambda3
import app.callbacks.MultiActionCallback
import app.callbacks.UiCallback
import app.camera.MapHost
import app.crossing.ExtrasProducer
import app.crossing.FactoryProducer
import app.crossing.StoreOwnerProducer
import app.databinding.MapFragmentBaseBinding
import app.evmerio.MultiplexedCallback
import app.evmerio.ObserverAdapter
import app.main.ComponentHolder
import app.map3.MapController
import app.settings3.LambdaDispatcher
import app.storage2.FlowValueCollector
import app.ui.callbacks2.ResultDispatcher
import app.ui.callbacks2.SwitchCallback
import app.ui.callbacks2.ViewModelDefaultsProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.map.MapViewModel
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import kotlinx.coroutines.launch

class MapFragment : Fragment(), OnMapReadyCallback, MapHost {

    /**
     * Assigned in onCreateView; every lifecycle override below dereferences it, so none of them
     * may run before the view has been created.
     */
    lateinit var binding: MapFragmentBaseBinding
    /**
     * Replaced with a fresh ComponentHolder on each onCreateView, and null until the first view
     * exists.
     */
    var mapDrawer: ComponentHolder? = null
    /**
     * Set only in onMapReady, so reading it before the map is delivered throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapControllerUI: MapController

    /**
     * An unsynchronized lazy shared by all three producers of mapViewModelLazy, so they resolve
     * one owner instance; first access must come from a single thread.
     */
    private val mapOwnerLazy = lazy(LazyThreadSafetyMode.NONE,
        StoreOwnerProducer(
            FragmentViewModelLambda3(this, 3),
            1)
    )


    /**
     * Creates the MapViewModel on the first read of value, using the store, factory and extras
     * derived from mapOwnerLazy.
     */
    val mapViewModelLazy: ViewModelLazy<MapViewModel> =
        ViewModelLazy(
            MapViewModel::class,
            ViewModelDefaultsProvider(mapOwnerLazy, 2) as () -> ViewModelStore,
            FactoryProducer(this,
                mapOwnerLazy, 1),
            ExtrasProducer(mapOwnerLazy, 1))

    val mapViewModel: MapViewModel
        get() = mapViewModelLazy.value


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        this.binding =
        DataBindingUtil.inflate<MapFragmentBaseBinding>(inflater, R.layout.fragment_map, container, false)


        // The MapView must receive onCreate before getMapAsync; getMapAsync later calls onMapReady
        // on the main thread.
        this.binding.mapView.onCreate(savedInstanceState)
        this.binding.mapView.getMapAsync(this)

        this.mapDrawer = ComponentHolder(binding,this)


        Logger.i("MapFragment", "Creating")

        val view: View = binding.root

        return view
    }


    /**
     * The MapView is destroyed together with the fragment's view, after the base class has handled
     * its own teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Logger.i("MapFragment", "Destroyed")
        binding.mapView.onDestroy()
    }

    /**
     * Forwarded so that the MapView can release memory when the system asks for it.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    /**
     * The instance is created on the first read of mainViewModel, from the store, factory and
     * extras these three suppliers return.
     */
    val mainViewModelLazy =
        ViewModelLazy(MainXMLTTPViewModel::class,
                ActivityStoreSupplier(this, 4) as () -> ViewModelStore,
            FragmentViewModelLambda2(this, 4) as () -> ViewModelProvider.Factory,
            FragmentViewModelLambda1(this, 4) as () -> CreationExtras)


    val mainViewModel: MainXMLTTPViewModel
        get() = mainViewModelLazy.value

    /**
     * The toggles are read once here: the cinema flag (trainsShown; null counts as false) and night
     * mode (mapState.stationsShown), whose night style applies only if it is exactly true.
     */
    override fun onMapReady(mapView: GoogleMap) {
        val context = requireContext()
        val controller = MapController(
            context = context,
            map = mapView,
            viewModel = mapViewModel,
            recyclerView = binding.rvOngoingTrains,
            cinemaMode = mainViewModel.trainsShown.value ?: false,
            darkMode = mainViewModel.mapState.stationsShown.value == true)
        mapControllerUI = controller

        // A fixed initial camera target, applied each time the map becomes ready, including after
        // the view is recreated.
        val startingLocation = LatLng(50.036278, 15.769934)
        controller.cameraController.moveCamera(startingLocation)

        val route = mapViewModel.routeLiveData

        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so each
        // new view registers fresh ones here. Each CallbackObserver forwards every emitted value
        // to the handler it wraps.
        route.observe(viewLifecycleOwner, CallbackObserver(ResultDispatcher(6, this)))

        mapViewModel.errorLiveData.observe(viewLifecycleOwner, CallbackObserver(UiCallback(8, this)))

        // selectedTrain is observed like the other streams, and each new value goes to
        // LambdaDispatcher.
        val z = (mainViewModel.trainSelection.selectedTrain as MutableLiveData<*>)
        z.let{
            val CallbackObserver: CallbackObserver = CallbackObserver(LambdaDispatcher(6, this))
            it.observe(viewLifecycleOwner, CallbackObserver)
        }

        (mainViewModel.driverState.driver as MutableLiveData<*>).let{
            it.observe(
                viewLifecycleOwner,
                 CallbackObserver(ObserverAdapter(6, this)))


        }
         // whenStarted pauses collection below STARTED, and the coroutine is cancelled when the
         // fragment's view is destroyed.
         viewLifecycleOwner.lifecycleScope.launch {
                whenStarted {
                    // collect suspends until the flow ends or the coroutine is cancelled, and each
                    // emitted value goes to FlowValueCollector.
                    mainViewModel.trainUpdates.flow.collect(
                        FlowValueCollector(1, this@MapFragment))
                    }
                }

        // The train and station lists feed separate handlers, MultiplexedCallback and
        // MultiActionCallback.
        mainViewModel.mapState.trains.observe(viewLifecycleOwner, CallbackObserver(
            MultiplexedCallback(5, this)))



        mainViewModel.mapState.stations.observe(viewLifecycleOwner,CallbackObserver(
                MultiActionCallback(9, this)))

        (mainViewModel.driverState.connection as MutableLiveData<*>).let{
            // Every change in connection state is passed to SwitchCallback.
            it.observe(viewLifecycleOwner,
                CallbackObserver(SwitchCallback(6, this))
            )
        }

        // Map events are forwarded to ActionDispatcher.
        mainViewModel.mapState.events.observe(viewLifecycleOwner,
            CallbackObserver(ActionDispatcher(9, this)))
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // The map is paused before the fragment's own onPause, which reverses the order used in
        // onResume.
        binding.mapView.onPause()
        super.onPause()
    }

    /**
     * The map is started after the fragment; onStop likewise stops the map after calling super.
     */
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }
}
