package cz.melterel.etd.zob.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import app.databinding.ZobTableBinding
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.model.network.NetworkResult
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

/**
 * A ZOB brake report (J66) as the train documents open it: the screen loads report 501 of train 1234
 * from the server and shows it (the loading panel gone, the report's figures in the table); leaving
 * it asks for the confirmation, which goes to the server.
 */
@RunWith(RobolectricTestRunner::class)
class ZobScreenTest {
    init { testing.closeDatabase() }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend().start()
    private var controller: ActivityController<ZobActivity>? = null

    @After
    fun tearDown() {
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        backend.close()
        testing.closeDatabase()
    }

    private fun <T> waitFor(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    @Test
    fun reportIsShownAndConfirmedOnLeaving() {
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        runBlocking {
            DatabaseInstance.getInstance(context).userDao.insertUser(UserEntity(backend.users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
                jmenoId = backend.users[0].login
                jwtToken = backend.token(backend.users[0])
            })
            val session = graph.sessionManagerProvider.get()
            repeat(50) { if (session.jwtToken.isNotEmpty()) return@repeat; delay(20) }
        }
        val intent = Intent(context, ZobActivity::class.java)
            .putExtra("zob_id", 501L).putExtra("vv_id", 0L)
            .putExtra("start_station", "Praha hl.n.").putExtra("end_station", "Beroun").putExtra("tr_ident", "TR-1234")
        // created, started and resumed, not shown: the screen's loading panel would spin while visible
        controller = Robolectric.buildActivity(ZobActivity::class.java, intent).create().start().resume()
        val activity = controller!!.get()

        // report 501 is loaded from the server and shown: the loading panel is gone, the table holds its figures
        waitFor { (activity.viewModel.inLocations.value as? NetworkResult.Success<*>)?.data }
        activity.binding.executePendingBindings()
        assertEquals(View.GONE, activity.binding.layoutContent.root.visibility)
        assertEquals(View.GONE, activity.binding.textEmptyState.visibility)
        assertEquals("1234", activity.binding.detailItem!!.train?.text)
        assertEquals("100 km/h", (activity.binding.zobTableBinding as ZobTableBinding).TV50.text.toString())
        assertEquals("Praha hl.n.", activity.binding.tvStartStation.text.toString())

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val sent = waitFor { backend.acquaintances.firstOrNull() }
        assertEquals(501L, sent.get("id").asLong)
        assertTrue(activity.isFinishing)
    }
}
