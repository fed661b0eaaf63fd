/*
 * Holds a search text and a suggestion list as state flows. From creation it runs
 * LocalStationsCollector on viewModelScope, passing the whole view model, until the view model is
 * cleared.
 */
package cz.melterel.etd.norravex.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.records.RemoteListLoader
import app.flow3.LocalStationsCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LocalStationsViewModel(
	val suggestionsUseCase: RemoteListLoader
) : ViewModel() {
	private val _searchText = MutableStateFlow("")
	/**
	 * The same object as _searchText, so callers can also write to it.
	 */
	val searchText = _searchText
	private val _suggestions = MutableStateFlow<List<String>>(emptyList())

	val suggestions = _suggestions

	init {
		viewModelScope.launch(block = LocalStationsCollector(this))
	}
}
