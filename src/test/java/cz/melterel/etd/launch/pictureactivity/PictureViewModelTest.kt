/*
 * Robolectric tests that build PictureViewModel through a host activity's view-model factory,
 * after storing a signed-in user through the repository from the app's component graph. Each test
 * gets its own stub backend. The first test polls the main looper until qualifiers are stored,
 * then advances the clock three more seconds and checks the notes, the qualifiers, the backend
 * calls and the loading flag. The second test stores a user with an empty sapId and polls until
 * those fields are filled from the token's claims.
 */
package cz.melterel.etd.launch.pictureactivity

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.tasks3.UiHelpers
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.model.database.tables.UserEntity
import java.time.Duration
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import testing.closeDatabase

/**
 * J04: after sign-in the post-login screen's view model syncs the hidden notes and the track
 * qualifiers from the backend, backs the token up, and lets the screen go on after three seconds.
 */
@RunWith(RobolectricTestRunner::class)
class PictureViewModelTest {
    /** An activity with PictureActivity's component and view-model plumbing. */
    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        /**
         * Lazy, so the component manager is created only on the first generatedComponent call,
         * once the activity exists.
         */
        private val componentManager by lazy { ActivityComponentManager(this) }
        override fun generatedComponent(): Any = componentManager.generatedComponent()
        /**
         * Passes the default factory through UiHelpers.createComponent, so ViewModelProvider(host)
         * builds PictureViewModel with its injected dependencies.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = UiHelpers.createComponent(this, super.defaultViewModelProviderFactory)
    }

    /**
     * JUnit creates a new instance for each test, so each test starts its own backend, which
     * tearDown closes.
     */
    private val backend = Backend().start()
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent

    @After
    fun tearDown() {
        backend.close()
        closeDatabase()
    }

    @Test
    fun postLoginStartUpSyncsNotesAndQualifiers() {
        val userRepo = graph.providesUserRepoProvider.get()
        runBlocking {
            userRepo.insertUser(UserEntity(backend.users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
                jwtToken = backend.token(backend.users[0])
                // Expiry is 30 days ahead: 30L × 24 × 3600 × 1000 = 2,592,000,000 ms. The leading
                // 30L keeps the product in Long.
                jwtExpiration = System.currentTimeMillis() + 30L * 24 * 3600 * 1000
            })
        }
        // From the activity's Hilt view-model factory, as PictureActivity gets it.
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(host)[PictureViewModel::class.java]
        // Loading starts false and is expected to be true only after the waits below.
        assertFalse(viewModel.loading.value!!)

        val notes = graph.providesNotesToHideRepositoryProvider.get()
        val qualifiers = graph.providesQualifiersRepositoryProvider.get()
        // Up to 150 rounds, each advancing the looper 50 ms and sleeping 20 ms of real time, since
        // the sync finishes off the main thread. The loop stops once qualifiers are stored.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (runBlocking { qualifiers.getAllQualifiers() }.isNotEmpty()) break
            Thread.sleep(20)
        }
        // Three more seconds of looper time let the delayed step set loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(listOf("N9"), runBlocking { notes.getAllNotes() })
        assertEquals(listOf("K"), runBlocking { qualifiers.getAllQualifiers() })
        assertTrue(backend.calls.containsAll(listOf("GET /LOG/ZobNotes", "GET /LOG/TrackQualifier")))
        assertTrue(viewModel.loading.value!!)
    }

    @Test
    fun emptyUserFieldsAreFilledFromTheirOwnClaims() {
        // The claims are URL-safe base64 without padding, placed as the token's middle part.
        val claims = Base64.getUrlEncoder().withoutPadding()
            .encodeToString("""{"USER_EMPLOYEE_CLAIM":"100200","USER_DRIVER_SUB_CLAIM":"novak"}""".toByteArray())
        val userRepo = graph.providesUserRepoProvider.get()
        runBlocking {
            userRepo.insertUser(UserEntity("", "tab", "t", Long.MAX_VALUE).apply {
                jwtToken = "e30.$claims.x"
                // The product 3600 × 1000 = 3,600,000 stays in Int range.
                jwtExpiration = System.currentTimeMillis() + 3600 * 1000
            })
        }
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        ViewModelProvider(host)[PictureViewModel::class.java]
        // Each call reads the stored user again, so the loop and the assertion see the latest row.
        val user = { runBlocking { userRepo.getUser() }!! }
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (!user().sapid.isNullOrEmpty()) break
            Thread.sleep(20)
        }
        assertEquals("100200" to "novak", user().sapid to user().jmenoId)
    }
}
