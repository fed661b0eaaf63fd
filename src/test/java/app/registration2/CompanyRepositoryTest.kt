/*
 * Checks that CompanyRepository round-trips companies through the Room companyDao. The one-shot
 * getAllCompanies read and the first value of companiesFlow both return what insertAllAsync
 * stored, including each CompanyPermission. After deleteAll the table reads as empty, and a
 * re-insert of one company with changed permissions returns that row alone.
 */
package app.registration2

import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.common.Company
import cz.melterel.etd.common.CompanyPermission
import cz.melterel.etd.model.database.DatabaseInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J02: the companies of the signed-in user, as sign-in stores them and the search reads them. */
@RunWith(RobolectricTestRunner::class)
class CompanyRepositoryTest {
    private val repository =
        CompanyRepository(DatabaseInstance.getInstance(ApplicationProvider.getApplicationContext()).companyDao)

    @Test
    fun storedCompaniesKeepTheirPermissionsAndAreReplacedOnNextSignIn() = runBlocking {
        val cd = Company("CD", CompanyPermission(isHVEnable = true, isISEnable = false), "České dráhy", "ČD")
        val rj = Company("RJ", CompanyPermission(isHVEnable = false, isISEnable = true), "RegioJet", "RJ")
        repository.insertAllAsync(listOf(cd, rj))
        // Compared as sets because the read order is not what is under test; equality still covers
        // the permission flags.
        assertEquals(setOf(cd, rj), repository.getAllCompanies().toSet())
        assertEquals(setOf(cd, rj), repository.companiesFlow.first().toSet())

        // a later sign-in clears the table before it stores the token's companies
        repository.deleteAll()
        assertTrue(repository.getAllCompanies().isEmpty())
        val cdChanged = cd.copy(companyPermission = CompanyPermission(isHVEnable = false, isISEnable = false))
        repository.insertAllAsync(listOf(cdChanged))
        // A one-element list: the changed copy alone, with no old row for cd and none for rj.
        assertEquals(listOf(cdChanged), repository.getAllCompanies())
    }
}
