package cz.melterel.etd.norravex.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import cz.melterel.etd.main.fragments.zbhv.model.entity.SR70
import cz.melterel.etd.main.fragments.zbhv.model.entity.VehicleZHBV
import cz.melterel.etd.model.network.NetworkResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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
	/** The vehicle form's current braking regime (a name of AppUtils.brakingTable), as its dropdown sets it; none at first. */
	val brakingMode = mutableStateOf("")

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

	/** The vehicle that the ZBHV lookup found for the typed HV number, or why none; null before the first lookup. */
	val vehicle = MutableStateFlow<NetworkResult<VehicleZHBV>?>(null)

	/** The SR70 stations where a ZBHV can be confirmed (the backend's SR70 code list). */
	val stations = MutableStateFlow<List<SR70>>(emptyList())

	private val now = Date()
	/** The ZBHV's date and time, as the date and time pickers write them ("d.M.yyyy", "HH:mm"); now at first. */
	val selectedDate = mutableStateOf(SimpleDateFormat("d.M.yyyy", Locale.US).format(now))
	val selectedTime = mutableStateOf(SimpleDateFormat("HH:mm", Locale.US).format(now))

	/** The chosen station (selectedValue) as an SR70 code, or null while none is chosen. */
	fun selectedSr70(): String? = stations.value.firstOrNull { it.stationName == selectedValue.value }?.sr70

	/** The chosen date and time in the server's form ("yyyy-MM-dd'T'HH:mm:ss"), or null if they can't be read. */
	fun selectedDateTime(): String? = runCatching {
		val date = SimpleDateFormat("d.M.yyyy HH:mm", Locale.US).parse("${selectedDate.value} ${selectedTime.value}")!!
		SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date)
	}.getOrNull()
}
