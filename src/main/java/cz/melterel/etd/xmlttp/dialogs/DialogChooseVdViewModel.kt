package cz.melterel.etd.xmlttp.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evmerio.TrainDocsController
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.model.repositories.interfaces.IZobRensatorRepository

/**
 * View model of the train documentation dialog (ChooseVdDialog): loads the brake reports (ZOB)
 * and vehicle lists (VV) of one train through [TrainDocsController] and hands them to the dialog.
 */
class DialogChooseVdViewModel(
    etdRepository: IETDRepository,
    zobRensatorRepository: IZobRensatorRepository
) : ViewModel() {

    val repository = TrainDocsController(etdRepository, viewModelScope, zobRensatorRepository)

    val state = VdDocumentsState(repository)

    /**
     * What the dialog observes: the documents with their highlight flag, and the error text with
     * whether it is shown (while it is hidden the dialog shows its progress bar).
     */
    class VdLiveData(controller: TrainDocsController) {
        val documents: LiveData<Pair<List<*>, Boolean>> = MediatorLiveData<Pair<List<*>, Boolean>>().apply {
            addSource(controller.viewState.resultLive) { found ->
                value = Pair(found.items, found.valid)
            }
        }
        val errors: LiveData<Pair<String, Boolean>> = MediatorLiveData<Pair<String, Boolean>>().apply {
            addSource(controller.viewState.errorLive) { result ->
                // A success shows the documents through [documents]; nothing changes here then.
                if (result is NetworkResult.Loading) value = Pair("", false)
                if (result is NetworkResult.Failure) value = Pair(result.errorMessage, true)
            }
        }
    }

    class VdDocumentsState(private val controller: TrainDocsController) {
        val liveData = VdLiveData(controller)

        /** Downloads the documents of train [trainTransportId]; [forceDownload] asks the server for fresh data. */
        fun load(trainTransportId: String, forceDownload: Boolean) {
            controller.downloadTrainDocs(trainTransportId, forceDownload)
        }
    }
}
