/*
 * Thin pass-through to CompanyDao. The flow is taken once at construction and re-emits on table
 * changes, and each suspend call forwards to one DAO method.
 */
package app.registration2

import cz.melterel.etd.common.Company
import kotlinx.coroutines.flow.Flow

/**
 * The user's companies as stored from the sign-in token.
 */
class CompanyRepository(val companyDao: CompanyDao) {
    val companiesFlow: Flow<List<Company>> = companyDao.getCompaniesFlow()

    suspend fun getAllCompanies(): List<Company> = companyDao.getAllCompanies()

    suspend fun deleteAll() = companyDao.deleteCompanies()

    suspend fun insertAllAsync(companies: List<Company>) = companyDao.insertCompanies(companies)
}
