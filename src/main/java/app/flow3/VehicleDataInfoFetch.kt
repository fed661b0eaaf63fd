/*
 * Loads info for one vehicle id through the view model's repository, wrapped in safeApiCall. A
 * successful response is converted into VvDetailItem rows by getListDetailData. The rows are
 * published by setting the value of the holder returned by delayProvider.getFirst(). A failure is
 * only logged.
 */
package app.flow3

import android.util.Log
import app.vv.ui.VvDetailItem
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.response2.getListDetailData
import cz.melterel.etd.norravex.viewmodel.NorraVexViewModel
import kotlinx.coroutines.CoroutineScope

class VehicleDataInfoFetch(
    private val viewModel: NorraVexViewModel,
    private val vehicleId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fetch is passed to safeApiCall as a lambda, so the call runs inside it and its
        // outcome comes back as a NetworkResult.
        val result = viewModel.vdRepositoryTest.safeApiCall { viewModel.vdRepositoryTest.fetchVehicleInfo(vehicleId) }

        when (result) {
            is NetworkResult.Success -> {
                val vehicleData = result.data
                Log.d("NorraVexViewModel",  "Received data: " + vehicleData)

                val list: ArrayList<VvDetailItem> =
                    getListDetailData(vehicleData)

               viewModel.delayProvider.getFirst()
                    .value = list
            }

            is NetworkResult.Failure -> {
                // On failure the holder is not touched, so any list set earlier stays in place.
                Log.d("NorraVexViewModel", "getVehicleDataInfo failed: " + result.errorMessage)
            }

            else -> Unit
        }
    }

}
