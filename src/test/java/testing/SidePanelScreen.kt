/*
 * Stores train [train]'s timetable through the app's file repository, then starts the timetable
 * activity on an intent that names that stored file, and returns the controller after setup. The
 * caller drives the screen through the returned controller and must close it. For train 42, the
 * stored row is named "TR-42.xml" with path ident "PA-42", and the intent carries the same two
 * values, so it points at the row just saved.
 */
package testing

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity
import cz.melterel.etd.xmlttp.model.IntentXmlData
import dagger.hilt.internal.GeneratedComponentManager
import extensions.EXTRA_INTENT_XML_DATA
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Stores train [train]'s timetable [xml] and opens the side-panel timetable screen on it, as the search opens a stored train. */
fun openSidePanelScreen(train: Int, xml: String): ActivityController<XmlTTPActivity> {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val graph = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    runBlocking {
        // runBlocking makes sure the save has finished before the activity is built and reads the
        // database.
        graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
            FileXMLEntity(null, "TR-$train.xml", TrainIdent(train, "Os", null, null, null, null, null, null, "PA-$train"), "PA-$train", 1L, null, xml, false, 5L, 5L), false)
    }
    // The departure is the current time, so the screen opens on a train whose departure is now.
    val data = IntentXmlData(train, "PA-$train", true, false, 0, false, false, "TR-$train.xml", "TR-$train", "54-5457", departureTime = System.currentTimeMillis())
    return Robolectric.buildActivity(XmlTTPActivity::class.java, Intent(context, XmlTTPActivity::class.java).putExtra(EXTRA_INTENT_XML_DATA, data)).setup()
}
