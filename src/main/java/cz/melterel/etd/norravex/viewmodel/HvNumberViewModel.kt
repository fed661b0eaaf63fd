package cz.melterel.etd.norravex.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ListItem
import app.records.RemoteCallRunner
import app.flow3.HvNumberCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HvNumberViewModel(
	private val getSuggestionsUseCase: RemoteCallRunner,
	remoteSourceDevModule: ListItem,
) : ViewModel() {
	/**
	 * This flow is not exposed; only this class and the collector it passes itself to can reach
	 * it.
	 */
	private val _searchText = MutableStateFlow("")
	private val _suggestions: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
	val suggestions = _suggestions

	init {
		// Collection starts when the view model is built and is cancelled with viewModelScope when
		// it is cleared.
		viewModelScope.launch(block = HvNumberCollector(null, this))
	}

}
