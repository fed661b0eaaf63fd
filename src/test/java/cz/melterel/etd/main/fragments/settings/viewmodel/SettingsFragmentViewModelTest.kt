/*
 * Checks that choices set through SettingsFragmentViewModel reach the places other components read
 * them from. The GARTE-TOR flag is read back through a newly built HeaderFragmentViewModel. The
 * object and night-mode flags are read from the SharedPreferences that SettingsHandler exposes.
 * One EVMERIORepository and one database serve the settings and header view models alike.
 */
package cz.melterel.etd.main.fragments.settings.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.registration2.RegistrationKeyStore
import app.ui.mapping.SettingsHandler
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.network.api.EvmerioAPI
import cz.melterel.etd.model.repositories.EVMERIORepository
import cz.melterel.etd.model.repositories.UserRepo
import cz.melterel.etd.model.repositories.ZobRensatorRepository
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragmentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import settings.SettingsGps

/** J21: a choice made on the settings screen is what the timetable screens read. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = DatabaseInstance.getInstance(context)
    private val repository = EVMERIORepository(
        Retrofit.Builder().baseUrl("https://api.example/").addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory()).build().create(EvmerioAPI::class.java),
        db.userDao, RegistrationKeyStore(context),
    )

    /**
     * A new header view model on each call, so every assertion reads the flag as it is stored at
     * that moment, not a value held from an earlier build.
     */
    private fun header() = HeaderFragmentViewModel(SettingsGps(context), repository, ZobRensatorRepository(db.zobRensatorDao))

    @Test
    fun choicesReachTheTimetable() {
        val settings = SettingsFragmentViewModel(context, UserRepo(db.userDao), repository)

        // the GARTE-TOR delay in the timetable header
        settings.setFlagThree(true)
        assertTrue(header().garteTorAllowed)
        // Both directions are checked, so a flag that only ever turns on would fail here.
        settings.setFlagThree(false)
        assertFalse(header().garteTorAllowed)

        // displayed objects and the automatic night mode, as the night mode and the rows read them
        settings.setStgZastavky(false)
        settings.setAutomaticDayNight(true)
        // Each read passes the default opposite to the expected value (true for stg_zastavky,
        // false for the night-mode key), so the test fails unless the setter actually wrote the
        // key.
        val prefs = SettingsHandler(context, 15).sharedPreferences!!
        assertFalse(prefs.getBoolean("stg_zastavky", true))
        assertEquals(true, prefs.getBoolean("night_mode_auto_status", false))
    }
}
