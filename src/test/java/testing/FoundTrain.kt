package testing

import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import app.pdf.handlers.ApiRequestFactory
import app.registration.RegistrationController
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.xmlttp.model.IntentXmlData
import cz.melterel.etd.xmlttp.model.XmlDataModel
import extensions.EXTRA_INTENT_XML_DATA
import intents.createXmlIntent
import kotlinx.coroutines.runBlocking
import searchdata.SearchMode

/**
 * Train [number] as the search finds it at the backend stand-in (its activation), with its timetable
 * downloaded and stored as the search's download does, and the intent with which the search opens
 * that timetable.
 */
fun foundTrainIntent(context: Context, graph: AppComponent, number: Int = 1234, mode: SearchMode = SearchMode.ONLINE): Intent {
    val repository = graph.providesETDRepositoryProvider.get()
    val search = runBlocking { repository.sendActivationGetRequest(number, System.currentTimeMillis())!! }
    val found = search.getTrains(number)[0].apply { paIdent = search.activations[0].pathID!! }
    val stored = mutableListOf<FileXMLEntity>()
    XmlDataModel(ApiRequestFactory(graph.repositoriesProvider.get()), repository, object : XmlDataModel.Callback {
        override fun showFile(fileWrapper: FileXMLEntity) { stored += fileWrapper }
        override fun errorMsg(msg: String) = Unit
        override fun searchInHV(trainNumber: Int) = Unit
    }, IntentXmlData(number, found.paIdent, false, false, 0, false, false, "", "", "", departureTime = 0L)).getFilesFromIS(found)
    waitFor { stored.isNotEmpty() }
    // the registration question opens the file that the download stored (MainActivity.showTrainLoginDialog)
    found.fileName = stored.single().name
    return createXmlIntent(context, found, mode)
}

/**
 * Registers the driver, or the watcher, to the train that [intent] opens, through the shared
 * registration controller as the main screen does before it opens the timetable.
 */
fun registerTo(intent: Intent, graph: AppComponent, watcher: Boolean = false) {
    val data = IntentCompat.getParcelableExtra(intent, EXTRA_INTENT_XML_DATA, IntentXmlData::class.java)!!
    // one left by an earlier test talks to that test's closed backend
    RegistrationController.instance = null
    runBlocking {
        RegistrationController.getInstance(graph.providesETDRepositoryProvider.get())
            .sendRegistration(data.trainNumber.toString(), data.paIdent, data.fileName, "1154", watcher)
    }
}
