/*
 * Keeps a search query and a suggestion list as state flows. At creation it starts
 * HvNumberCollector on viewModelScope, passing the whole view model, so that work stops when the
 * view model is cleared.
 */
package cz.melterel.etd.norravex.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow3.EtdApiHolder
import app.records.RemoteCallRunner
import app.flow3.HvNumberCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HvNumberViewModel(
	val suggestionsUseCase: RemoteCallRunner,
	remoteSourceDevModule: EtdApiHolder,
) : ViewModel() {
	val searchQuery = MutableStateFlow("")
	val mutableSuggestions: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
	/**
	 * The same MutableStateFlow object as mutableSuggestions, so it can be written through either
	 * name.
	 */
	val suggestions = mutableSuggestions

	init {
		viewModelScope.launch(block = HvNumberCollector(this))
	}

}
