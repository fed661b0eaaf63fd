package cz.melterel.etd.spo.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.spo.cancelled.loadDataContinuation
import sporepository.SPOVRepository

class SPOTracksViewModel( context: Context,val spoRepository: SPOVRepository) : ViewModel() {


    val allItems = spoRepository.getAllItems(viewModelScope)

    init {
        // Called for its effect only; the result is not kept.
        spoRepository.getAcqItems()
    }

    private val _itemsState = MutableStateFlow(emptySet<Any>())

    val items = _itemsState.asStateFlow()

    private val _searchQueryState = MutableStateFlow("")
    val searchQuery = _searchQueryState.asStateFlow()

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block must stay
     * below _itemsState and _searchQueryState so they exist when the coroutine is launched.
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
}
