package report

import androidx.lifecycle.viewModelScope
import cz.melterel.etd.model.UserDataObject
import cz.melterel.etd.model.database.tables.NotificationResultRequest
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.NotificationResultRepository
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import kotlinx.coroutines.launch

/**
 * Tells the backend the driver's answer to a station's report obligation (J39) for the timetable on
 * show: the signed-in driver and device, the timetable file, whether it was enriched and its version.
 * A request that fails is kept in the database, from where the next send of stored results (J25)
 * sends it again.
 */
class ObligationRequests(private val mainViewModel: MainXMLTTPViewModel, private val viewModel: XmlFragmentViewModel) {
    private var user: UserDataObject? = null

    val userDataObject: UserDataObject get() = user ?: UserDataObject("", "", "", "", null)
    val fileName: String get() = mainViewModel.intentData.fileName
    val isFileEnriched: Boolean get() = mainViewModel.railwayModel.fileEntity?.wasEnhanced == true
    val fileVersion: Long get() = mainViewModel.railwayModel.fileEntity?.version ?: 0L

    init {
        viewModel.viewModelScope.launch {
            user = viewModel.databaseInstance.userDao.getAllUsers().firstOrNull()?.let {
                UserDataObject(it.token ?: "", it.jmenoId ?: "", it.tabletNumber ?: "", it.sapid ?: "", it.firebaseToken)
            }
        }
    }

    fun sendRequest(request: NotificationResultRequest) {
        viewModel.viewModelScope.launch {
            try {
                viewModel.repository.sendCrossingRensator(request)
            } catch (e: Exception) {
                Logger.i("ReportObligation", "rensator not sent, kept for the next send: ${e.message}")
                NotificationResultRepository(viewModel.databaseInstance.notificationResultDao)
                    .saveNotificationResult(request.toNotificationResultEntity())
            }
        }
    }
}
