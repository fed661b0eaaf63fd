package cz.melterel.etd.norravex

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.norravex.ui.NorraVexScreen
import app.tasks3.UiHelpers
import cz.melterel.etd.ViewModelMapFactory
import cz.melterel.etd.main.fragments.zbhv.model.network.VehicleRequestBody
import cz.melterel.etd.main.fragments.zbhv.model.network.ZBHVRepository
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.norravex.viewmodel.HvNumberViewModel
import cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel
import cz.melterel.etd.norravex.viewmodel.NorraVexViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

/**
 * The NorraVex screen: look up a vehicle by its HV number (ZBHV lookup, with the backend's
 * number suggestions) and confirm its ZBHV at a chosen station, date and time.
 */
@AndroidEntryPoint
class NorraVexActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    // View models come from the app's DI graph, as in the app's other Hilt-style activities.
    override val defaultViewModelProviderFactory get() = UiHelpers.createComponent(this, super.defaultViewModelProviderFactory)

    val norraVexViewModel by viewModels<NorraVexViewModel>()
    val norraVexActivityViewModel by viewModels<NorraVexActivityViewModel>()
    val hvNumberViewModel by viewModels<HvNumberViewModel>()

    lateinit var zbhvRepository: ZBHVRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zbhvRepository = (generatedComponent() as ViewModelMapFactory).appComponent.provideZBHVRepositoryProvider.get()
        if (norraVexActivityViewModel.stations.value.isEmpty()) {
            lifecycleScope.launch {
                val stations = zbhvRepository.getSR70List()
                if (stations is NetworkResult.Success) norraVexActivityViewModel.stations.value = stations.data
            }
        }
        setContent {
            NorraVexScreen(this)
        }
    }

    /** The ZBHV lookup of the typed HV number; its vehicle, or why none, goes to the view model. */
    fun findVehicle() {
        val hv = norraVexActivityViewModel.searchText.value.trim()
        if (hv.isEmpty()) return
        norraVexActivityViewModel.vehicle.value = NetworkResult.Loading(true)
        lifecycleScope.launch {
            norraVexActivityViewModel.vehicle.value = zbhvRepository.getVehicleData(hv)
        }
    }

    /**
     * Confirms the found vehicle's ZBHV at the chosen station and time; the backend's answer (or
     * the failure) goes to the view model's result, and the vehicle is looked up again to show it.
     */
    fun confirmZbhv() {
        val model = norraVexActivityViewModel
        val vehicle = (model.vehicle.value as? NetworkResult.Success)?.data ?: return
        val sr70 = model.selectedSr70() ?: return
        val date = model.selectedDateTime() ?: return
        lifecycleScope.launch {
            model.result.value = when (val sent = zbhvRepository.sendZHBV(VehicleRequestBody(vehicle.vehicleNumber, sr70, date))) {
                is NetworkResult.Success -> sent.data.responseStatus
                is NetworkResult.Failure -> sent.errorMessage
                is NetworkResult.Loading -> null
            }
            model.vehicle.value = zbhvRepository.getVehicleData(vehicle.vehicleNumber)
        }
    }
}
