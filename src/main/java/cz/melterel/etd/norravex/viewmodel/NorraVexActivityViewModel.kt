package cz.melterel.etd.norravex.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import norravex.VehicleUI

class NorraVexActivityViewModel : ViewModel() {
	private val _searchText = mutableStateOf("")
	val searchText = _searchText
	private val _selectedStation = mutableStateOf<String?>(null)
	val selectedStation = _selectedStation
	private val _selectedValue = mutableStateOf("Nevybráno")
	val selectedValue = _selectedValue

	private val mutableResult = MutableStateFlow<String?>(
		value = null,
	)
	val result = mutableResult

	fun selectValue(item: String) {
		_selectedValue.value = item
	}

	private val mutableItems: MutableStateFlow<List<VehicleUI>> =
		MutableStateFlow<List<VehicleUI>>(emptyList())

	val items = mutableItems

	fun updateItem(updatedItem: VehicleUI) {
		// Every entry whose vehicle equals the updated item's is replaced. If none matches, the
		// list stays the same and nothing is added.
		mutableItems.update { list ->
			list.map { if (it.vehicle == updatedItem.vehicle) updatedItem else it }
		}
	}
}
