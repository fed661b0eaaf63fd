package cz.melterel.etd.spo.ui.viewmodel

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.spo.cancelled.loadDataContinuation
import app.spo.cancelled.removeFromFavContinuation
import app.spo.cancelled.saveToFavContinuation
import app.spo.cancelled.saveToHistoryContinuation
import cz.melterel.etd.model.network.NetworkResult
import spo.model.SpoTrackline
import sporepository.SPOVRepository

class SPOTracksViewModel( context: Context,val spoRepository: SPOVRepository) : ViewModel() {


    val allItems = spoRepository.getAllItems(viewModelScope)

    init {
        // Called for its effect only; the result is not kept.
        spoRepository.getAcqItems()
    }

    private val _itemsState = MutableStateFlow(emptySet<Any>())

    val items = _itemsState.asStateFlow()

    val searchBarText = MutableStateFlow("")
    val searchQuery = searchBarText.asStateFlow()

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block must stay
     * below _itemsState and searchBarText so they exist when the coroutine is launched.
     */
    init {
        loadItems()
    }

    /**
     * Načte items z repository.
     */
    private fun loadItems() {
        viewModelScope.launch { loadDataContinuation(this@SPOTracksViewModel) }
    }

    /** The loaded tracklines (favourites marked), as Compose state: the fragment's content reads them. */
    private var tracks by mutableStateOf(emptyList<SpoTrackline>())

    init {
        viewModelScope.launch { allItems.collect { tracks = (it as? NetworkResult.Success)?.data ?: emptyList() } }
    }

    /** The tracklines of one track whose validity periods overlap, one group each (a lone SPO is a group of one). */
    val spoOverlapList: List<List<SpoTrackline>>
        get() = tracks.groupBy { it.name }.values.flatMap { sameTrack ->
            sameTrack.sortedBy { it.validFrom }.fold(mutableListOf<MutableList<SpoTrackline>>()) { groups, track ->
                val last = groups.lastOrNull()
                if (last != null && !track.validFrom.isAfter(last.maxOf { it.validTo })) last.add(track) else groups.add(mutableListOf(track))
                groups
            }
        }

    /** The driver's favourite tracklines, and the others. */
    val assignedTrackIds: Set<Int> get() = tracks.filter { it.isFav }.mapTo(LinkedHashSet()) { it.id }
    val unassignedTrackIds: Set<Int> get() = tracks.filterNot { it.isFav }.mapTo(LinkedHashSet()) { it.id }

    /** The tracklines opened before (the history), favourites marked. */
    val historyItems = spoRepository.funHistoryItems(viewModelScope)

    /** The SPO detail of a group in timeline order, kept until it is shown. */
    var currentSpoTimelineOrderIntent: Intent? = null
        private set
    private val _shouldShowSpoTimelineOrder = MutableStateFlow(false)
    val shouldShowSpoTimelineOrder = _shouldShowSpoTimelineOrder.asStateFlow()

    fun setCurrentSpoTimelineOrderIntent(intent: Intent) {
        currentSpoTimelineOrderIntent = intent
    }

    fun setShouldShowSpoTimelineOrder(show: Boolean) {
        _shouldShowSpoTimelineOrder.value = show
    }

    /** The shown detail's tracklines (its "tracks" ids) join the history. */
    fun onSpoTimelineOrderShown(intent: Intent) {
        setShouldShowSpoTimelineOrder(false)
        val ids = intent.getStringArrayListExtra("tracks").orEmpty()
        val opened = tracks.filter { it.id.toString() in ids }
        viewModelScope.launch { saveToHistoryContinuation(this@SPOTracksViewModel, opened) }
    }

    fun toggleFavorite(favourite: Boolean, track: SpoTrackline) {
        viewModelScope.launch {
            if (favourite) saveToFavContinuation(this@SPOTracksViewModel, listOf(track)) else removeFromFavContinuation(this@SPOTracksViewModel, track)
        }
    }
}
