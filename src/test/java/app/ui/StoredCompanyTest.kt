/*
 * Checks that the company loader selects again the company stored as company_name: both companies
 * and the preference are saved first, then CompanyViewModel is built on an IO scope, and the test
 * waits for both companies before reading the selection.
 */
package app.ui

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.flow.CompanyViewModel
import app.registration2.PreferencesHolder
import cz.melterel.etd.AppComponent
import cz.melterel.etd.common.Company
import cz.melterel.etd.common.CompanyPermission
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The train search's company choice (J29) starts from the company the driver chose last: when the
 * companies arrive from the database, the one stored as company_name is selected again.
 */
@RunWith(RobolectricTestRunner::class)
class StoredCompanyTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    /**
     * The loader works on this scope; tearDown cancels it before the database closes.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    @After
    fun tearDown() {
        scope.cancel()
        testing.closeDatabase()
    }

    @Test
    fun theStoredCompanyIsSelectedAgainWhenTheCompaniesLoad() = runBlocking {
        val repository = graph.companyRepositoryProvider.get()
        val cd = Company("CD", CompanyPermission(true, true), "České dráhy", "ČD")
        val rj = Company("RJ", CompanyPermission(false, true), "RegioJet", "RJ")
        repository.insertAllAsync(listOf(cd, rj))
        // commit writes at once, so the stored choice is in place before the loader is built.
        PreferencesHolder(context).preferences.edit().putString("company_name", "RJ").commit()

        // as SearchFragmentViewModel builds its company loader
        val loader = CompanyViewModel(repository, PreferencesHolder(context), scope)
        // Polls every 20 ms until both companies have arrived, failing after five seconds, so the
        // selection is read only once loading is done.
        withTimeout(5000) { while (loader.companies.value.size < 2) delay(20) }

        assertEquals(rj, loader.selectedCompany.value)
    }
}
