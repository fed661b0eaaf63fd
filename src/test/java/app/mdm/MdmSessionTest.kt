package app.mdm

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.mdm.ManagementApp

/**
 * J08/J05: once a screen binds the app's MdmService, the service asks the management app for the
 * end of the security session and keeps it where MainActivity reads it (shared_pref_2
 * "session_exp_time"); a session that the management console revokes arrives the same way.
 */
@RunWith(RobolectricTestRunner::class)
class MdmSessionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val management = ManagementApp().install(app)

    /** What Android does for a screen's BIND_AUTO_CREATE: it creates the service and hands over its binder. */
    private fun createdOnBind(): MdmService {
        val intent = Intent(app, MdmService::class.java)
        val service = Robolectric.buildService(MdmService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        return service
    }

    private fun storedExpiry() = app.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE).getLong("session_exp_time", -1)

    @Test
    fun theManagementAppsSessionExpiryReachesTheApp() {
        val verifiedAt = System.currentTimeMillis()
        management.verify(verifiedAt)
        val service = createdOnBind()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As the timetable screen (XmlBaseActivity) observes its lifecycle: binds MdmService on create.
        screen.lifecycle.addObserver(MdmLifecycleHandler(screen, screen))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(verifiedAt + 8 * 3_600_000L, storedExpiry())
        assertEquals(storedExpiry(), service.sessionExpiry)

        val revokedAt = verifiedAt + 60_000
        management.revoke(revokedAt)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(revokedAt, storedExpiry())
    }
}
