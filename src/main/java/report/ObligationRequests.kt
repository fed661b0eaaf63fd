package report

import androidx.lifecycle.viewModelScope
import app.pelvato.PelvaToManager
import cz.melterel.etd.model.UserDataObject
import cz.melterel.etd.model.database.tables.NotificationResultRequest
import cz.melterel.etd.model.repositories.NotificationResultRepository
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import kotlinx.coroutines.launch

/**
 * Tells the backend the driver's answer to a station's report obligation for the timetable on
 * show: the signed-in driver and device, the timetable file, whether it was enriched and its version.
 * A request that fails is kept in the database, from where the next send of stored results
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

    // Sends each answer, or keeps it in the database when the send fails. Its token, departure flag and
    // notification id are read nowhere.
    private val sender = PelvaToManager(
        viewModel.repository, "", NotificationResultRepository(viewModel.databaseInstance.notificationResultDao),
        viewModel.databaseInstance.userDao, false, 0L
    )

    fun sendRequest(request: NotificationResultRequest) = sender.sendNotificationResult(request)
}
