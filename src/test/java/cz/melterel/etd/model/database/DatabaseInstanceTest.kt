package cz.melterel.etd.model.database

import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.main.fragments.bugreports.model.Attachment
import cz.melterel.etd.main.fragments.bugreports.model.BugReportDTO
import cz.melterel.etd.model.database.tables.FavoriteTrain
import cz.melterel.etd.model.database.tables.QualifiersRepository
import cz.melterel.etd.model.database.tables.UserEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's Room database as DatabaseInstance builds it: schema, DAO binds and reads. */
@RunWith(RobolectricTestRunner::class)
class DatabaseInstanceTest {
    private val db = DatabaseInstance.getInstance(ApplicationProvider.getApplicationContext())

    /** The database is a process-wide singleton: close it so the next test opens its own file. */
    @After
    fun dropDatabase() {
        testing.closeDatabase()
    }

    @Test
    fun favouriteTrainsCountSearches() = runBlocking {
        val dao = db.favoriteTrainsDao
        dao.insertFavoriteTrains(FavoriteTrain(1234, 1, 10L, "CD"))
        dao.insertFavoriteTrains(FavoriteTrain(99, 1, 20L, "CD"))
        dao.incrementNumberOfSearch(1234, 30L)
        val all = dao.getAll()
        // newest search first; the incremented train got the new date and a second search
        assertEquals(listOf(1234, 99), all.map { it.trainNumber })
        assertEquals(2, all[0].numOfSearch)
        assertEquals(30L, all[0].lastSearchDate)
    }

    @Test
    fun bugReportKeepsItsFilesAndIsDeletedBySender() = runBlocking {
        val dao = db.bugReportDao
        val dto = BugReportDTO("a@b.cz", listOf(Attachment("QUJD", "s.png", "image/png")), listOf("note"))
        dao.insertBugReportWithFiles(dto)
        assertEquals(listOf(dto), dao.getAllBugReportDTOs())
        dao.deleteIfExists(dto)
        assertTrue(dao.getAllBugReportDTOs().isEmpty())
    }

    @Test
    fun jwtTokenFlowFollowsTheUserRow() = runBlocking {
        val dao = db.userDao
        assertNull(dao.getJwtToken().first())
        dao.insertUser(UserEntity("123", "tab", "t", 0L).apply { jwtToken = "jwt" })
        assertEquals("jwt", dao.getJwtToken().first())
    }

    @Test
    fun qualifiersListIsReplacedAsAWhole() = runBlocking {
        // the start-up sync stores the server's list in one row; a new sync replaces it
        val repository = QualifiersRepository(db.qualifiersDao)
        repository.insertQualifiers(listOf("A", "B"))
        repository.insertQualifiers(listOf("C"))
        assertEquals(listOf("C"), repository.getAllQualifiers())
    }
}
