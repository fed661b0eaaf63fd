/*
 * Signs in to a stub backend and searches for train 1234 through the app's repository. It then
 * builds the timetable intent with createXmlIntent in ONLINE mode and reads the IntentXmlData
 * parcelable back. The checks are that departureTime equals the train's departTime and that
 * validForDay equals the first entry of validForDate.
 */
package intents

import android.content.Context
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.xmlttp.model.IntentXmlData
import dagger.hilt.internal.GeneratedComponentManager
import extensions.EXTRA_INTENT_XML_DATA
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import searchdata.SearchMode
import stubs.backend.Backend

/** J54's start: the search opens a found train's timetable with the train's departure as its reference departure, not its day's midnight. */
@RunWith(RobolectricTestRunner::class)
class XmlIntentsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend().start()

    @After
    fun tearDown() {
        backend.close()
        testing.closeDatabase()
    }

    @Test
    fun aFoundTrainsTimetableDepartsAtTheTrainsDeparture() {
        val graph = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        runBlocking { testing.signIn(graph, backend) }
        val search = runBlocking { graph.providesETDRepositoryProvider.get().sendActivationGetRequest(1234, System.currentTimeMillis())!! }
        // Indexing fails the test if the search returned no train.
        val train = search.getTrains(1234)[0]
        // IntentCompat reads the typed parcelable the same way on every API level.
        val data = IntentCompat.getParcelableExtra(createXmlIntent(context, train, SearchMode.ONLINE), EXTRA_INTENT_XML_DATA, IntentXmlData::class.java)!!
        assertEquals(train.departTime, data.departureTime)
        assertEquals(train.validForDate!!.first(), data.validForDay)
    }
}
