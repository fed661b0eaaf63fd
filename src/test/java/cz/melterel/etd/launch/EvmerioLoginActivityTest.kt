package cz.melterel.etd.launch

import android.os.Looper
import com.auth0.android.jwt.JWT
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
import stubs.msal.MicrosoftSignIn
import stubs.msal.ShadowPublicClientApplication
import testing.closeDatabase

/**
 * J03: the Microsoft sign-in screen creates the MSAL client, signs the driver in, and exchanges
 * the Microsoft access token at the sign-in service; the app's token is stored as the signed-in
 * user and the post-login start-up follows.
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
        assertEquals(PictureActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("100200", JWT(runBlocking { activity.userRepo.getUser() }!!.jwtToken!!).getClaim("USER_EMPLOYEE_CLAIM").asString())
    }
}
