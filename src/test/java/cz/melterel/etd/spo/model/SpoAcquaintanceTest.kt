/*
 * Checks SPOAcquaintedController and SpoAcqSender together. A confirmation is always stored in the
 * acquainted table and sent to the server. What the server refuses is also written to the spo
 * record queue, which SpoAcqSender later resends and empties. Most tests choose acceptance through
 * SpoServer's code (500 refuses, 201 accepts), while the first uses the app's signed-in client
 * against Backend. Both tables are emptied before each test, and the database is closed after it.
 */
package cz.melterel.etd.spo.model

import androidx.test.core.app.ApplicationProvider
import app.continuation.SpoRecordStore
import app.crossing.VehicleListLambda
import app.scope.ContextScope
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.ViewModelComponentImpl
import cz.melterel.etd.ViewModelProviderModule
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.spo.model.database.entity.SPOAcquaintedEntity
import cz.melterel.etd.spo.model.database.repository.SPOAcquaintedRepository
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import spo.model.SpoRecord
import spo.transfer.SpoAcqSender
import stubs.backend.Backend
import ui.trains.TrainListLambda
import xml.XmlInstructionsContent

/**
 * Confirming SPO instructions as read (J58): sent at once, kept locally, queued when the server
 * does not take them, resent from the queue, and the local state synced with the server's.
 */
@RunWith(RobolectricTestRunner::class)
class SpoAcquaintanceTest {
    // a fresh database, whatever an earlier test of this JVM left open
    init { testing.closeDatabase() }

    @After
    fun resetDatabase() {
        testing.closeDatabase()
    }

    private val db = DatabaseInstance.getInstance(ApplicationProvider.getApplicationContext())

    private fun controller(server: SpoServer) = SPOAcquaintedController(
        SPOAcquaintedRepository(db.spoAcquaintedDao), SPORemoteRepository(server), SpoRecordStore(db.spoRecordDao)
    )

    /**
     * Both helpers return sorted names, so the assertions do not depend on the order of the
     * writes. local reads only the first emission of the dao's flow.
     */
    private fun local() = runBlocking { db.spoAcquaintedDao.getAll().first().map { it.name }.sorted() }
    private fun queued() = runBlocking { db.spoRecordDao.getAllItems().map { it.name }.sorted() }

    /**
     * Runs before each test, because the database instance can still hold rows from an earlier
     * test.
     */
    @Before
    fun empty() {
        runBlocking {
            db.spoAcquaintedDao.deleteAll()
            db.spoRecordDao.clearAll()
        }
    }

    @Test
    fun confirmationTakenByServerIsKeptLocallyOnly() {
        val backend = Backend().start()
        try {
            val remote = backend.signedInSpoRemote(ApplicationProvider.getApplicationContext())
            runBlocking {
                // A-1 is passed twice, yet the test expects one server entry and one local row for
                // it.
                SPOAcquaintedController(SPOAcquaintedRepository(db.spoAcquaintedDao), remote, SpoRecordStore(db.spoRecordDao))
                    .insertAcqTrain(listOf("A-1", "A-1", "A-2"), "R 123")
            }
            assertEquals(setOf("A-1", "A-2"), backend.spoAcquaintances.keys)
            // The whole list goes to the train endpoint in a single request.
            assertEquals(1, backend.calls.count { it.contains("/spo/acquaintance/train") })
            assertEquals(listOf("A-1", "A-2"), local())
            // An accepted confirmation leaves nothing in the queue.
            assertEquals(emptyList<String>(), queued())
        } finally {
            backend.close()
        }
    }

    @Test
    fun refusedConfirmationIsQueuedAndResentThenQueueEmpties() = runBlocking {
        val server = SpoServer(code = 500)
        // Even when refused, both ids are kept locally and are also queued for later.
        controller(server).insertAcq(listOf("A-1", "A-2"))
        assertEquals(listOf("A-1", "A-2"), local())
        assertEquals(listOf("A-1", "A-2"), queued())

        // still refused: the queue stays
        val job = Job()
        // The sender launches its work in a scope whose parent is job. Joining job's children
        // waits for those sends before the queue is read.
        SpoAcqSender(ContextScope(Dispatchers.IO + job), SPORemoteRepository(server), db.spoRecordDao).send()
        job.children.forEach { it.join() }
        assertEquals(listOf("A-1", "A-2"), queued())

        // The same server now accepts, so the next send should empty the queue.
        server.code = 201
        SpoAcqSender(ContextScope(Dispatchers.IO + job), SPORemoteRepository(server), db.spoRecordDao).send()
        job.children.forEach { it.join() }
        // The last request carries both queued ids in one list.
        assertEquals(listOf("A-1", "A-2"), server.received.last().items.map { it.uuid })
        assertEquals(emptyList<String>(), queued())
    }

    /** A confirmation queued while the queue is being sent stays queued for the next send. */
    @Test
    fun confirmationQueuedWhileTheQueueIsSentStaysQueued() = runBlocking {
        val server = SpoServer(code = 201)
        // A-1 is queued before the send starts.
        SpoRecordStore(db.spoRecordDao).addRecordsToSendLater(listOf("A-1"))
        // A-2 is confirmed while the server takes A-1
        val confirming = object : SpoAPITest by server {
            override fun sendSpoAcqChecked(type: String, request: SPOSendRequest) = server.sendSpoAcqChecked(type, request)
                .also { runBlocking { SpoRecordStore(db.spoRecordDao).addRecordsToSendLater(listOf("A-2")) } }
        }
        val job = Job()
        SpoAcqSender(ContextScope(Dispatchers.IO + job), SPORemoteRepository(confirming), db.spoRecordDao).send()
        job.children.forEach { it.join() }
        // A-1 was sent and removed, and A-2, queued during the send, stays for the next send.
        assertEquals(listOf("A-2"), queued())
    }

    /** The XML instructions' check box marks the instruction ticked, not the others of its track. */
    @Test
    fun tickingAnInstructionMarksItAlone() {
        // Takes the app's DI graph, so the view model is built as the app itself builds it.
        val graph = ApplicationProvider.getApplicationContext<EtdApp>().generatedComponent() as AppComponent
        val viewModel = ViewModelProviderModule(graph, ViewModelComponentImpl(graph)).spoXmlViewModelProvider.get() as SPOXMLViewModel
        fun instruction(id: String) = SpoRecord(id, "Praha", "Beroun", 1, null, "", "", trackName = "Praha - Beroun")
        // Both instructions share the track name "Praha - Beroun". The flags are keyed by
        // instruction id, so ticking A-1 with true and A-2 with false gives two separate entries.
        TrainListLambda(XmlInstructionsContent(viewModel), 1, instruction("A-1"))(true)
        VehicleListLambda(XmlInstructionsContent(viewModel), 2, instruction("A-2"))(false)
        assertEquals(mapOf("A-1" to true, "A-2" to false), viewModel.instructionStore.flags)
    }

    @Test
    fun syncTakesTheServersReadState() = runBlocking {
        // A-1 and A-2 start out as read locally.
        db.spoAcquaintedDao.insertAll(listOf(SPOAcquaintedEntity(name = "A-1"), SPOAcquaintedEntity(name = "A-2")))
        // The server reports A-2 and A-3 as read, and A-3 is passed twice. After sync the local
        // table holds the server's set: A-1 is dropped, and A-3 is added only once.
        controller(SpoServer(code = 201, acquainted = mapOf("A-2" to true, "A-3" to true))).sync(listOf("A-1", "A-2", "A-3", "A-3"))
        assertEquals(listOf("A-2", "A-3"), local())
    }
}
