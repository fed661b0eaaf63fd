/*
 * Signs in against a Backend and adds train 5678, which copies train 1234's stops but has type Sp.
 * It then downloads both timetables in turn through the repository's search and ISModelController.
 * Each download returns the file the callback was told to show. The second file is read back by
 * its name from the XML file repository and must contain train 5678's number.
 */
package cz.melterel.etd.model.repositories

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.pdf.handlers.ApiRequestFactory
import app.rensator.ISDownloadCallback
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.tables.FileSvgEntity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.database.tables.FileXmlDictionary
import cz.melterel.etd.model.database.tables.StationLongAlertRange
import cz.melterel.etd.model.database.tables.StationLongRange
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network.ISModelController
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** J32: each downloaded train's timetable is found again under its own file name, a second train's no more taken for the first one's. */
@RunWith(RobolectricTestRunner::class)
class FileXMLSJRRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    /**
     * Started per instance and closed in tearDown, so each test works on its own Backend and its
     * own trains map.
     */
    private val backend = Backend().start()

    @Before
    fun freshFileRepository() {
        // Reflection clears the private static singleton, so the repository does not keep a
        // previous test's database.
        FileXMLSJRRepository::class.java.getDeclaredField("Instance").apply { isAccessible = true; set(null, null) }
    }

    @After
    fun tearDown() {
        backend.close()
        testing.closeDatabase()
    }

    /** Downloads train [number]'s timetable as the search's open does, and hands back the stored file. */
    private fun download(number: Int): FileXMLEntity {
        val repository = graph.providesETDRepositoryProvider.get()
        // !! fails the download if the search finds nothing for number.
        val search = runBlocking { repository.sendActivationGetRequest(number, System.currentTimeMillis())!! }
        // Only the first train of activation 0 is opened, with paIdent set from that activation's
        // pathID, as the search screen does.
        val train = search.getTrains(0)[0].apply { paIdent = search.activations[0].pathID!! }
        var shown: FileXMLEntity? = null
        val statuses = mutableListOf<DownloadStatus>()
        val callback = object : ISDownloadCallback {
            override fun onStatusChanged(status: DownloadStatus, errorMsg: String) { statuses.add(status) }
            override fun showFileCallback(file: FileXMLEntity) { shown = file }
            override fun setImages(images: List<FileSvgEntity>) = Unit
            override fun setXmlDictionary(dictionary: FileXmlDictionary) = Unit
            override fun stationLongRangeList(list: List<StationLongRange>) = Unit
            override fun stationRangeList(list: List<StationLongAlertRange>) = Unit
        }
        runBlocking { ISModelController(repository, ApiRequestFactory(graph.repositoriesProvider.get()), callback).downloadFilesForTrain(train) }
        // Runs callbacks posted to the main looper, so shown is set before it is returned.
        shadowOf(Looper.getMainLooper()).idle()
        // !! fails the download if the controller never showed a file.
        return shown!!
    }

    @Test
    fun aSecondTrainOpensItsOwnTimetable() {
        runBlocking { testing.signIn(graph, backend) }
        val first = backend.trains.getValue("1234")
        // Sharing train 1234's stops leaves the number and the type as the only things that set
        // the two timetables apart.
        backend.trains["5678"] = Backend.Train("5678", "Sp", first.stops)
        // The first download's result is ignored; it only puts train 1234's file into the database
        // first.
        download(1234)
        val second = download(5678)

        // The file is looked up by the second download's name, with its chunks; !! fails if
        // nothing is stored under that name.
        val stored = runBlocking { graph.repositoriesProvider.get().fileXmlRepository.getFileFromDatabaseWithChunks(second.name) }!!
        // The file's content, not just its name, must carry train 5678's number.
        assertTrue(stored.file!!.contains("TrainNumber=\"5678\""))
    }
}
