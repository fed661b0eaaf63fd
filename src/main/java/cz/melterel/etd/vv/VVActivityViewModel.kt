package cz.melterel.etd.vv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.vv.ui.loadTrainStatement
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.response2.TrainStatementItem
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Model of the vehicle list (VV) screen: loads the train statement of a VV, then confirms to the
 * backend that it was opened (rensator).
 */
class VVActivityViewModel(val repository: IETDRepository) : ViewModel() {
    /** Like ZobActivityViewModel's, separate from viewModelScope: the confirmation outlives the screen. */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /** The loaded train statement: Loading, then Success or Failure. */
    val statementState = StatementState()

    /** Whether the detailed view of the vehicles is on; null counts as off. */
    val state = VvState()

    fun fetchTrainStatement(trainId: Long) {
        scope.launch { loadTrainStatement(this@VVActivityViewModel, trainId) }
    }

    class StatementState {
        val result = MutableLiveData<NetworkResult<TrainStatementItem>>()
    }

    class VvState {
        val enabled = MutableLiveData<Boolean>()
    }
}
