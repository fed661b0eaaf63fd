/*
 * Searches for a train number in locally held data. It posts a loading result, merges the local
 * train lists for that number, tags each train as HV, then publishes a weekday-and-timestamp
 * string and the searched number. It ends by posting either success with the trains or a not-found
 * failure.
 */
package app.evmerio

import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network.NetworkResult
import app.evmerio.ActivationStatus as TrainOrigin
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

suspend fun SearchFragmentViewModel.offlineSearch(searchNumber: Int) {
    uiState.postNetworkResult(NetworkResult.Loading<Any?>(true))
    setStatus(DownloadStatus.LOADING)
    val filteredTrains = mergeTrainLists(searchNumber)
    // The source is set on every merged train before any of them is cached or published.
    filteredTrains.forEach { it.trainSource = TrainOrigin.HV }
    val c = Calendar.getInstance()
    val mdFormat: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss ", Locale.US)
    val date = Date(System.currentTimeMillis())
    // Maps the Calendar weekday to its Czech name; for example, Calendar.FRIDAY gives "Pátek", so
    // dayWithDate becomes "Pátek " followed by the timestamp and its trailing space.
    val dayOfWeek = when (c[Calendar.DAY_OF_WEEK]) {
        Calendar.MONDAY -> "Pondělí"
        Calendar.TUESDAY -> "Úterý"
        Calendar.WEDNESDAY -> "Středa"
        Calendar.THURSDAY -> "Čtvrtek"
        Calendar.FRIDAY -> "Pátek"
        Calendar.SATURDAY -> "Sobota"
        Calendar.SUNDAY -> "Neděle"
        else -> ""
    }
    val dayWithDate = "$dayOfWeek ${mdFormat.format(date)}"
    val uiState = uiState
    uiState.sortLive.value = dayWithDate
    uiState.filterLive.value = searchNumber
    uiState.favoritesLive.value = Connectivity.OFFLINE
    if (filteredTrains.isNotEmpty()) {
        trainsCache = filteredTrains
        uiState.postNetworkResult(NetworkResult.Success(filteredTrains))
        // A preferred train is picked only when none is selected yet, so an existing selection
        // survives a repeated search.
        if (uiState.trainsLive.value == null) {
            // Preload the preferred train
            selectPreferredTrain(filteredTrains)
        }
        setStatus(DownloadStatus.DONE)
    } else {
        // When nothing matches, the status stays LOADING and trainsCache keeps its previous
        // contents.
        uiState.postNetworkResult(NetworkResult.Failure<Any?>("not found"))
    }
}
