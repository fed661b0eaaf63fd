/*
 * Checks StorageCleaner's deletes against the backend. cleaner() stores a user, signed in with a
 * backend token or not, and waits for the session when a token is set. It then saves one timetable
 * through the file repository plus one SVG icon and one XML dictionary through the DAOs, and
 * builds the cleaner on the app's repository. With a token, the icon and dictionary deletes empty
 * their tables and together make two quittanceDelete calls. Without a token, deleteRecords throws
 * and the timetable stays. The database is closed before and after each test.
 */
package app.settings3

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.storage2.StorageCleaner
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.FileSvgEntity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.database.tables.FileXmlDictionary
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.model.network.response.TrainIdent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import testing.closeDatabase

/**
 * J22, the delete of stored icons and dictionaries (their screen, the Compose settings, is not in the
 * build; the timetables' delete runs from SettingsFragment, SettingsFragmentTest) and a refused
 * delete: StorageCleaner as the settings build it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteStoredDataTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend().start()

    init {
        // Property initialisers and init blocks run in the order written, so this closes any
        // earlier database before db below is obtained.
        closeDatabase()
    }

    private val db = DatabaseInstance.getInstance(context)

    @After
    fun tearDown() {
        backend.close()
        closeDatabase()
    }

    /** A timetable, an icon and a dictionary stored, and the cleaner over the app's repository. */
    private suspend fun cleaner(signedIn: Boolean): StorageCleaner {
        db.userDao.insertUser(UserEntity(backend.users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
            jmenoId = backend.users[0].login
            // Without a token the user is stored but not signed in, and that is what makes the
            // later delete fail.
            if (signedIn) jwtToken = backend.token(backend.users[0])
        })
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val session = graph.sessionManagerProvider.get()
        // the session reads the token from the database in the background
        val end = System.currentTimeMillis() + 1000
        while (signedIn && session.jwtToken.isEmpty() && System.currentTimeMillis() < end) delay(20)
        graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
            FileXMLEntity(null, "TR-1234.xml", TrainIdent(1234, "Os", null, null, null, null, null, null, "PA-1"),
                "PA-1", 1L, null, "<xml/>", false, 1L, 1L), false)
        db.fileSVGDao.insertFile(FileSvgEntity(null, "id_01.svg", 5, 0L, Long.MAX_VALUE, 1, 1L, "<svg/>"))
        db.fileXMLDictionaryDao.insertFile(FileXmlDictionary(null, "slovnik.xml", 1L, 1, 6, "<xml/>".toByteArray()))
        return StorageCleaner(context, graph.providesETDRepositoryProvider.get())
    }

    @Test
    fun storedIconsAndDictionariesAreDeletedOnceTheServerTakesTheDelete() = runBlocking {
        val cleaner = cleaner(signedIn = true)
        cleaner.deleteIcons()
        cleaner.deleteDictionaries()
        assertTrue(db.fileSVGDao.getAll().isEmpty())
        assertTrue(db.fileXMLDictionaryDao.getAll().isEmpty())
        // Two calls counted: one from the icon delete and one from the dictionary delete.
        assertEquals(2, backend.calls.count { it.contains("quittanceDelete") })
    }

    @Test
    fun aRefusedDeleteKeepsTheFiles() = runBlocking {
        val cleaner = cleaner(signedIn = false)
        // runCatching turns the thrown exception into a failed Result, so the test checks that
        // deleteRecords throws instead of ending there.
        assertTrue(runCatching { cleaner.deleteRecords() }.isFailure)
        // The timetable saved in cleaner() is still stored under its name.
        assertEquals(listOf("TR-1234.xml"), db.fileXMLDao.getAll().map { it.name })
    }
}
