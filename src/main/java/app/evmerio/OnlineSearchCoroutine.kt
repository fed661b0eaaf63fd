/*
 * Searches for a train number online. A null result marks the download FAILED and returns while
 * the loading result is still posted. Otherwise the number is recorded as a favourite, and the
 * trains are cached and published in the same way as in the offline search.
 */
package app.evmerio

import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network.NetworkResult
import kotlinx.coroutines.launch

suspend fun SearchFragmentViewModel.onlineSearch(searchNumber: Int) {
    uiState.postNetworkResult(NetworkResult.Loading<Any?>(true))
    uiState.favoritesLive.value = Connectivity.ONLINE
    // The searching flag is set here and is not cleared anywhere in this function.
    searching = true
    val trains = searchTrainOnline(searchNumber)
    if (trains == null) {
        setStatus(DownloadStatus.FAILED)
        return
    }
    val company = timetableLoader.company
    // If there is no company, the favourite is saved with an empty code.
    val companyCode = company?.code ?: ""
    // The favourite is saved in a coroutine on the download controller's scope and is not awaited,
    // so publishing results does not wait for the database write.
    downloadController.scope.launch {
        downloadController.saveFavTrain(searchNumber, companyCode)
    }
    trainsCache = trains
    val networkResult: NetworkResult<List<TrainInfo>> = NetworkResult.Success(trains)
    uiState.postNetworkResult(networkResult)
    if (uiState.trainsLive.value == null) {
        // Preload the preferred train
        selectPreferredTrain(trains)
    }
    setStatus(DownloadStatus.DONE)
}
