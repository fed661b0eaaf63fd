/*
 * Tests the two search controllers of AdminViewModel against a stub backend that each test
 * instance starts for itself, over the app's Robolectric database. adminViewModel stores a user
 * row holding a token issued by that backend and waits until SessionManager has read it. It then
 * builds the EvmerioAPI on the app's OkHttp client made from that session, so requests carry the
 * token. await polls a controller's result until it settles on Success or Error. tearDown stops
 * the backend and closes the shared database, so the next test opens a fresh one.
 */
package cz.melterel.etd.main.fragments.adminfragment.viewmodels

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.registration2.PreferencesHolder
import app.registration2.RegistrationKeyStore
import com.google.gson.JsonObject
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.main.fragments.adminfragment.entity.ZobAcquaintanceData
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.SessionManager
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.model.network.api.EvmerioAPI
import cz.melterel.etd.model.network.api.getEvmerioOkHttpClient
import cz.melterel.etd.model.repositories.EVMERIORepository
import cz.melterel.etd.model.repositories.UserRepo
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import search.BaseSearchViewModel
import stubs.backend.Backend

/** J20: an auditor searches the ZOB acquaintances of a train or of a driver; a train with none says so. */
@RunWith(RobolectricTestRunner::class)
class AdminViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Started as the instance is built; JUnit builds one instance per test, so each test gets its
     * own backend.
     */
    private val backend = Backend().start()
    private val db = DatabaseInstance.getInstance(context)

    @After
    fun tearDown() {
        backend.close()
        testing.closeDatabase()
    }

    /**
     * Polls up to 200 times with a 20 ms sleep, about 4 s in all. If neither outcome appears, it
     * returns whatever value is left, so the caller's cast fails instead of the test hanging. It
     * watches roleController unless another controller is passed.
     */
    private fun await(vm: AdminViewModel, search: BaseSearchViewModel = vm.roleController): SearchResult<Any>? {
        repeat(200) {
            val r = search.result.value
            if (r is SearchResult.Success || r is SearchResult.Error) return r
            // Runs the main looper's posted tasks, so result updates that the view model posts to
            // the main thread are delivered before the next check.
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        return search.result.value
    }

    private fun adminViewModel(): AdminViewModel {
        val api = runBlocking {
            // SessionManager reads the token from this user row, so the row must exist before the
            // session is built; login and token both come from the backend's first user.
            db.userDao.insertUser(UserEntity(backend.users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
                jmenoId = backend.users[0].login
                jwtToken = backend.token(backend.users[0])
            })
            val session = SessionManager(UserRepo(db.userDao))
            // The token loads asynchronously. Each round waits 20 ms, at most 50 rounds. Once the
            // token is seen, the remaining rounds return at once without delaying.
            repeat(50) { if (session.jwtToken.isNotEmpty()) return@repeat; delay(20) }
            Retrofit.Builder().client(getEvmerioOkHttpClient(session, PreferencesHolder(context)))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .baseUrl("https://api.example/").build().create(EvmerioAPI::class.java)
        }
        return AdminViewModel(EVMERIORepository(api, db.userDao, RegistrationKeyStore(context)))
    }

    @Test
    fun searchByTrain() {
        val vm = adminViewModel()

        vm.roleController.searchByTrain(1234, Date())
        val found = await(vm) as SearchResult.Success
        assertTrue((found.data as ZobAcquaintanceData).trainBrakes.isNotEmpty())
        // The train search also records its input, with the train number as a string in
        // logServerID.
        assertEquals("1234", vm.roleController.input.value!!.logServerID)

        vm.roleController.searchByTrain(9999, Date())
        // A number the backend has no record for ends in Error, not in an empty Success, and the
        // message names that train number.
        val none = await(vm) as SearchResult.Error
        assertTrue(none.msg.startsWith("Nebyl nalezen žádný záznam pro vlak 9999"))

        // leaving the screen resets the search
        vm.roleController.reset()
        assertEquals(SearchResult.Empty, vm.roleController.result.value)
    }

    @Test
    fun aUserSearchWithNoEndDateSearchesUpToNow() {
        // The record is added before the view model exists, so the backend already holds it when
        // the search is sent.
        backend.acquaintances.add(JsonObject().apply {
            addProperty("id", 501L); addProperty("driver_ic", "Novak"); addProperty("rensatorTime", "2025-09-01T07:45:00")
        })
        val vm = adminViewModel()

        // Empty strings for the other criteria, a start at the epoch and a null end. The single
        // added record must then fall in the range, and it must be the only match.
        vm.groupController.searchByUser("Novak", "", "", Date(0), null)
        val found = await(vm, vm.groupController) as SearchResult.Success
        assertEquals(1, (found.data as ZobAcquaintanceData).trainBrakes.size)
    }
}
