package cz.melterel.etd

import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.model.database.tables.UserEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.closeDatabase

/**
 * J01/J05: the process starts as EtdApp, which builds the DI graph; the sign-in check the launcher
 * runs through that graph keeps a stored token only while it is valid for five more days.
 */
@RunWith(RobolectricTestRunner::class)
class EtdAppTest {
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent

    @After
    fun tearDown() = closeDatabase()

    private fun storedTokenValidFor(days: Long): Boolean = runBlocking {
        val userRepo = graph.userRepoProvider.get()
        userRepo.deleteAll()
        val user = UserEntity("", "", "", Long.MAX_VALUE)
        user.jwtToken = "header.payload.signature"
        user.jwtExpiration = System.currentTimeMillis() + days * 24 * 3600 * 1000
        userRepo.insertUser(user)
        userRepo.isJWTTokenValid("", graph.companyRepositoryProvider.get())
    }

    @Test
    fun startedAppServesOneGraphAndChecksTheTokenMargin() {
        assertSame(graph.userRepoProvider.get(), graph.userRepoProvider.get())
        assertTrue(storedTokenValidFor(6))
        assertFalse(storedTokenValidFor(4))
    }
}
