/*
 * Room DAO over the companies table: an observable full list, a one-time read, a bulk insert and a
 * delete of every row.
 */
package app.registration2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cz.melterel.etd.common.Company
import kotlinx.coroutines.flow.Flow

/**
 * Companies the signed-in user may work for (table `companies`, keyed by code).
 */
@Dao
interface CompanyDao {
    @Query("SELECT * FROM companies")
    fun getCompaniesFlow(): Flow<List<Company>>

    @Query("SELECT * FROM companies")
    suspend fun getAllCompanies(): List<Company>

    /**
     * A new row that conflicts with a stored one replaces it rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCompanies(companies: List<Company>)

    @Query("DELETE FROM companies")
    suspend fun deleteCompanies()
}
