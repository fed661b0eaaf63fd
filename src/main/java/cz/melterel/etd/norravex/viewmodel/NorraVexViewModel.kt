package cz.melterel.etd.norravex.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.SafeApiCall
import repository.DialsRemoteSource
import androidx.compose.runtime.mutableStateOf
import app.ui.callbacks2.VdRepositoryHolder
import app.flow3.DialsFetchLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NorraVexViewModel(
	private val vdRepositoryTest: SafeApiCall,
	vdRepository: DialsRemoteSource
) : ViewModel() {
	// The first commit also kept a StationAlertHelper(14) here, an R8-merged object with no
	// behaviour of its own for that kind and no reader; it is left out.
	val vdHolder = VdRepositoryHolder().apply {
		repository = vdRepository
		// One flow instance is assigned to both fields, so a value written through either one is
		// seen through the other.
		val grid = MutableStateFlow<List<String>?>(null)
		_results = grid
		results = grid
	}
	// DataHolder(9) was a Compose state of an empty list (the R8-merged holder's kind 9).
	val dialogHolder = mutableStateOf<List<Any?>>(emptyList())
	/** The vehicles added by their number, as VV detail rows (LambdaDispatcher kind 10). */
	val vehicleRows = MutableStateFlow<List<Any?>>(emptyList())
	init {
		// Starts fetching at construction; the job is cancelled with viewModelScope when the view
		// model is cleared.
		viewModelScope.launch(block = DialsFetchLambda(vdHolder))
	}
}
