package cz.melterel.etd.launch

import android.os.Looper
import cz.melterel.etd.launch.pictureactivity.PictureActivity
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.msal.MicrosoftSignIn
import stubs.msal.ShadowPublicClientApplication
import testing.closeDatabase

/**
 * J03: the Microsoft sign-in screen creates the MSAL client, signs the driver in, and exchanges
 * the Microsoft access token at the sign-in service; the app's token is stored as the signed-in
 * user, and the post-login start-up fills in the user's SAP id and name id from its claims.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPublicClientApplication::class])
class EvmerioLoginActivityTest {
    private val backend = Backend().start()

    @After
    fun tearDown() {
        MicrosoftSignIn.reset()
        backend.close()
        closeDatabase()
    }

    @Test
    fun microsoftSignInIsExchangedAtTheSignInService() {
        AndroidKeyStoreStandIn.install()
        MicrosoftSignIn.addAccount(MicrosoftSignIn.Account("novak@example.invalid", "Jan Novák", "tenant-1"))
        MicrosoftSignIn.signInAs("novak@example.invalid")
        // Not made visible: a shown window composes the sign-in screen's endless progress spinner,
        // whose frames Robolectric's idle() would run forever; the sign-in does not need the window.
        val activity = Robolectric.buildActivity(EvmerioLoginActivity::class.java).create().start().resume().get()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (activity.isFinishing) break
            Thread.sleep(20)
        }
        assertTrue(activity.injected)
        assertTrue("POST /core/api/v1/auth/sz/token" in backend.calls)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PictureActivity::class.java.name, next.component!!.className)
        // The start-up screen that the sign-in opens completes the stored user from the token's claims and backs it up.
        Robolectric.buildActivity(PictureActivity::class.java, next).setup()
        val user = { runBlocking { activity.userRepo.getUser() }!! }
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (activity.userRepo.jwtTokenBackupController!!.getTokenAndExpiration() != null) break
            Thread.sleep(20)
        }
        assertEquals("100200" to "100200", user().sapid to user().jmenoId)
        assertEquals("100200", activity.userRepo.jwtTokenBackupController!!.getTokenAndExpiration()!!.sapId)
    }
}
