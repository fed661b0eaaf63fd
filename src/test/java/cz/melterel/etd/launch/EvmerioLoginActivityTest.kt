package cz.melterel.etd.launch

import android.os.Looper
import android.view.Menu
import android.widget.Button
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.launch.pictureactivity.PictureActivity
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.firebase.ShadowFirebaseMessaging
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.msal.MicrosoftSignIn
import stubs.msal.ShadowPublicClientApplication
import testing.closeDatabase
import testing.disposeCompositions
import testing.installManagementApp

/**
 * J03: the Microsoft sign-in screen creates the MSAL client, signs the driver in, and exchanges
 * the Microsoft access token at the sign-in service; the app's token is stored as the signed-in
 * user, and the post-login start-up fills in the user's SAP id and name id from its claims; J20: the
 * main screen's drawer offers the admin item to an auditor only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPublicClientApplication::class, ShadowFirebaseMessaging::class])
class EvmerioLoginActivityTest {
    private val backend = Backend().start()
    private val screens = ArrayList<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        screens.forEach { disposeCompositions(it.get().window.decorView); it.pause().stop().destroy() }
        MicrosoftSignIn.reset()
        backend.close()
        closeDatabase()
    }

    /** Signs [username] in with Microsoft on the sign-in screen; the screen, once it has finished. */
    private fun signIn(username: String, name: String): EvmerioLoginActivity {
        MicrosoftSignIn.addAccount(MicrosoftSignIn.Account(username, name, "tenant-1"))
        MicrosoftSignIn.signInAs(username)
        // Not made visible: a shown window composes the sign-in screen's endless progress spinner,
        // whose frames Robolectric's idle() would run forever; the sign-in does not need the window.
        val activity = Robolectric.buildActivity(EvmerioLoginActivity::class.java).create().start().resume().get()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (activity.isFinishing) break
            Thread.sleep(20)
        }
        return activity
    }

    /** The drawer of the main screen that [picture]'s start button opens (the device management installed). */
    private fun drawerAfter(picture: PictureActivity): Menu {
        installManagementApp(picture.application)
        (picture.binding.subkey1 as Button).performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(picture).nextStartedActivity).setup().also(screens::add)
        return main.get().binding.mNavigationView.menu
    }

    @Test
    fun microsoftSignInIsExchangedAtTheSignInService() {
        AndroidKeyStoreStandIn.install()
        val activity = signIn("novak@example.invalid", "Jan Novák")
        assertTrue(activity.injected)
        assertTrue("POST /core/api/v1/auth/sz/token" in backend.calls)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PictureActivity::class.java.name, next.component!!.className)
        // The start-up screen that the sign-in opens completes the stored user from the token's claims and backs it up.
        val picture = Robolectric.buildActivity(PictureActivity::class.java, next).setup().get()
        val user = { runBlocking { activity.userRepo.getUser() }!! }
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (activity.userRepo.jwtTokenBackupController!!.getTokenAndExpiration() != null) break
            Thread.sleep(20)
        }
        assertEquals("100200" to "100200", user().sapid to user().jmenoId)
        assertEquals("100200", activity.userRepo.jwtTokenBackupController!!.getTokenAndExpiration()!!.sapId)
        // J20: the token's role decides the drawer's admin item; the driver has none, an auditor signed in next has it.
        assertNull(drawerAfter(picture).findItem(R.id.nav_admin))
        backend.users.add(Backend.User("dvorak", "heslo", "100300", "Eva Dvořáková", listOf("ROLE_ETD_USER", "ROLE_ZOB_VALIDATOR")))
        val auditor = signIn("dvorak@example.invalid", "Eva Dvořáková")
        val auditorsStartUp = Robolectric.buildActivity(PictureActivity::class.java, shadowOf(auditor).nextStartedActivity).setup().get()
        assertNotNull(drawerAfter(auditorsStartUp).findItem(R.id.nav_admin))
    }
}
