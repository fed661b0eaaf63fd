package cz.melterel.etd.norravex.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core2.StationAlertHelper
import repository.SafeApiCall
import repository.DialsRemoteSource
import app.storage.DataHolder
import app.ui.callbacks2.VdRepositoryHolder
import app.flow3.DialsFetchLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NorraVexViewModel(
	private val vdRepositoryTest: SafeApiCall,
	vdRepository: DialsRemoteSource
) : ViewModel() {
	val validationAlert = StationAlertHelper(14)
	val vdHolder = VdRepositoryHolder().apply {
		repository = vdRepository
		// One flow instance is assigned to both fields, so a value written through either one is
		// seen through the other.
		val grid = MutableStateFlow<List<String>?>(null)
		_results = grid
		results = grid
	}
	val dialogHolder = DataHolder(9)
	init {
		// Starts fetching at construction; the job is cancelled with viewModelScope when the view
		// model is cleared.
		viewModelScope.launch(block = DialsFetchLambda(vdHolder))
	}
}
