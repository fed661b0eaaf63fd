/*
 * Checks that SharedViewModel's setConnected feeds three views of one state: the connectionEvents
 * LiveData, the connectionFlow value and isOnline. An observer records every delivered event. The
 * main looper is drained after each change, so both values reach it in order.
 */
package cz.melterel.etd.main.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.viewmodel.tasks.AppDatabaseOpenHelperFactory
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.repositories.UserRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J14: the network callbacks' state is what the screens observe (LiveData, flow, isOnline). */
@RunWith(RobolectricTestRunner::class)
class SharedViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun connectionStateReachesObservers() {
        val db = DatabaseInstance.getInstance(context)
        val shared = SharedViewModel(context, UserRepo(db.userDao), AppDatabaseOpenHelperFactory(context, 0))
        val seen = mutableListOf<Boolean>()
        // observeForever needs no lifecycle owner, so the observer stays active for the whole
        // test.
        shared.connectionEvents.observeForever { seen += it }

        shared.setConnected(false)
        // Draining here delivers false before true is set, so the list shows both changes rather
        // than only the last.
        shadowOf(Looper.getMainLooper()).idle()
        shared.setConnected(true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(false, true), seen)
        assertTrue(shared.isOnline())
        assertEquals(true, shared.connectionFlow.value)
        shared.setConnected(false)
        // No looper drain before this check, so isOnline must reflect the latest setConnected at
        // once.
        assertFalse(shared.isOnline())
    }
}
