/*
 * Opens VVActivity against the Backend stub after storing a signed-in user directly in the
 * database, then polls the view model's statement state and checks the views. open waits until the
 * session manager has picked up the stored JWT before building the activity, so the first request
 * carries it. Statement 601 exists on the backend: the tests check its confirmation call, the ZOB
 * back button, the vehicle rows and the detail toggle. Id 999 shows the failure path.
 */
package cz.melterel.etd.vv

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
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
import stubs.backend.Backend

/**
 * The vehicle list of a train's documents (J19), opened from the ZOB report with the VV's id: the
 * train statement is loaded from the server and its opening confirmed, its vehicles listed (normal
 * or detailed); an unknown VV shows the failure.
 */
@RunWith(RobolectricTestRunner::class)
class VVActivityTest {
    /**
     * Runs before the fields below, so the database instance the test opens afterwards is a new
     * one.
     */
    init { testing.closeDatabase() }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend().start()
    private var controller: ActivityController<VVActivity>? = null

    @After
    fun tearDown() {
        // The activity is only created and started, so it is stopped and destroyed unless already
        // destroyed.
        controller?.let { if (!it.get().isDestroyed) it.stop().destroy() }
        backend.close()
        testing.closeDatabase()
    }

    private fun open(vvId: Long): VVActivity {
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        runBlocking {
            // The stored user takes its SAP id, login and a token signed by the backend from the
            // backend's first user.
            DatabaseInstance.getInstance(context).userDao.insertUser(UserEntity(backend.users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
                jmenoId = backend.users[0].login
                jwtToken = backend.token(backend.users[0])
            })
            val session = graph.sessionManagerProvider.get()
            // return@repeat only ends the current round, so once the token is set the remaining
            // rounds just check and skip the delay; the wait is at most 50 × 20 ms.
            repeat(50) { if (session.jwtToken.isNotEmpty()) return@repeat; delay(20) }
        }
        val intent = Intent(context, VVActivity::class.java).putExtra("vv_id", vvId).putExtra("open_from_zob", true)
            .putExtra("start_station", "Praha").putExtra("end_station", "Beroun")
        // created and started, not shown: the loading panel spins until the statement arrives
        controller = Robolectric.buildActivity(VVActivity::class.java, intent).create().start()
        // The same controller is cleaned up in tearDown.
        return controller!!.get()
    }

    /**
     * Up to 500 rounds of idling and a 10 ms sleep. It returns the first result that is neither
     * null nor Loading and otherwise fails with "timed out".
     */
    private fun VVActivity.waitForResult(): NetworkResult<*> {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.statementState.result.value?.takeIf { it !is NetworkResult.Loading }?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    @Test
    fun statementIsLoadedAndItsOpeningConfirmed() {
        val activity = open(601L)
        assertTrue(activity.waitForResult() is NetworkResult.Success)
        assertEquals(View.GONE, activity.binding.tvErrorMsg.visibility)
        // The confirmation POST is sent after the load, so this polls backend.calls for up to 300
        // × 10 ms before asserting.
        repeat(300) { if (backend.calls.any { it == "POST /LOG/TrainStatementOpenRensator/601" }) return@repeat; Thread.sleep(10) }
        assertTrue(backend.calls.any { it == "POST /LOG/TrainStatementOpenRensator/601" })
        // opened from the ZOB report, its button leads back to it
        activity.binding.btnOpenZob.performClick()
        // Opened with open_from_zob, the ZOB button finishes the activity to go back.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun vehicleRowsShowAndTheDetailToggles() {
        val activity = open(601L)
        assertTrue(activity.waitForResult() is NetworkResult.Success)
        val list = activity.binding.rvVv
        // Measures and lays out the list at 1080 by 8000 px so every row has a bound view holder.
        // It skips adapter position 0, the header, and joins each row's texts with "|".
        fun rowTexts(): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 8000)
            shadowOf(Looper.getMainLooper()).idle()
            return (1 until list.adapter!!.itemCount).map { i ->
                val row = list.findViewHolderForAdapterPosition(i)!!.itemView
                textsOf(row).joinToString("|")
            }
        }
        // header and three vehicles; the traction unit (UIC number 9…) is grouped as such
        assertEquals(4, list.adapter!!.itemCount)
        assertTrue(rowTexts()[0].contains("91 54 7 471 005-5"))
        // Flushes pending data binding so the header's texts are filled before they are read.
        activity.binding.executePendingBindings()
        assertTrue(textsOf(activity.binding.headerVvBinding.root).any { it.contains("1234") })
        activity.binding.btnDetail.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(cz.melterel.etd.evmerio.R.string.hide_detail), activity.binding.btnDetail.text.toString())
        // With the detail shown, the second vehicle row contains the number checked here.
        assertTrue(rowTexts()[1].contains("50 54 55-70 012-3"))
    }

    /**
     * Collects TextView texts depth-first; any other view adds nothing.
     */
    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun unknownStatementShowsTheFailure() {
        val activity = open(999L)
        assertTrue(activity.waitForResult() is NetworkResult.Failure)
        // After the failure the error message becomes visible.
        assertEquals(View.VISIBLE, activity.binding.tvErrorMsg.visibility)
    }
}
