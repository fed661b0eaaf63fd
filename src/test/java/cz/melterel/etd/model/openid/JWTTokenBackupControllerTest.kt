/*
 * Saves a Backend-issued token through the backup controller the user repository holds, and checks
 * that the shared preferences do not keep it in plain form. It then empties the user table and
 * expects isJWTTokenValid to rebuild the user and its company from the backup. After clearToken
 * and a second deletion, the same call must find nothing. The order matters: each deleteAll
 * removes the database copy, so only the backup can answer.
 */
package cz.melterel.etd.model.openid

import android.content.Context
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import stubs.keystore.AndroidKeyStoreStandIn
import testing.closeDatabase

/**
 * J05: the token that sign-in keeps in the encrypted backup brings the user back when the database has
 * lost it, and a cleared backup (the launcher's answer to a 401) brings nothing back.
 */
@RunWith(RobolectricTestRunner::class)
class JWTTokenBackupControllerTest {
    private val backend = Backend().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    @After
    fun tearDown() {
        backend.close()
        closeDatabase()
    }

    @Test
    fun theBackedUpTokenRestoresTheLostUserUntilItIsCleared() = runBlocking {
        // Installed before the user repository or its backup controller is fetched from the graph.
        AndroidKeyStoreStandIn.install()
        val userRepo = graph.userRepoProvider.get()
        val companyRepository = graph.companyRepositoryProvider.get()
        val token = backend.token(backend.users[0])
        // The expiry is in milliseconds: now plus the Backend's token lifetime in seconds times
        // 1000. A 3600 s lifetime, for example, puts it 3,600,000 ms ahead.
        val expiration = System.currentTimeMillis() + backend.tokenLifetimeSeconds * 1000
        // What sign-in keeps, through the backup controller that the graph hands the user repository.
        userRepo.jwtTokenBackupController!!.saveTokenAndExpiration(token, expiration, "100200", "novak", "Jan Novák")
        val stored = context.getSharedPreferences("secret_shared_prefs", Context.MODE_PRIVATE).all
        // Passes only if something was written, no key is named "token", and no value contains the
        // token text.
        assertFalse(stored.isEmpty() || stored.any { (key, value) -> key == "token" || value.toString().contains(token) })

        userRepo.deleteAll()
        assertTrue(userRepo.isJWTTokenValid("", companyRepository))
        val user = userRepo.getUser()!!
        assertEquals(token, user.jwtToken)
        assertEquals(expiration, user.jwtExpiration)
        assertEquals("100200", user.sapid)
        assertEquals("Jan Novák", user.jmeno)
        // The restored tablet number is expected to equal Build.MODEL; no tablet number is passed
        // to saveTokenAndExpiration.
        assertEquals(Build.MODEL, user.tabletNumber)
        assertEquals(listOf("1154"), companyRepository.companyDao.getAllCompanies().map { it.code })

        // The controller comes from the graph rather than the repository's field. It must clear
        // the same stored backup for the two assertions that follow to hold.
        graph.jwtTokenBackupControllerProvider.get().clearToken()
        userRepo.deleteAll()
        assertFalse(userRepo.isJWTTokenValid("", companyRepository))
        assertNull(userRepo.getUser())
    }
}
