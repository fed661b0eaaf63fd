/*
 * Keeps the company list and the selected company as state flows for the UI. On construction it
 * starts collecting the repository's companies flow on the supplied scope. Selecting a company
 * writes it to a plain field, a state flow and preferences.
 */
package app.flow

import cz.melterel.etd.common.Company
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.registration2.CompanyRepository
import app.registration2.PreferencesHolder

class CompanyViewModel(
    val companyRepository: CompanyRepository,
    val preferences: PreferencesHolder,
    scope: CoroutineScope,
) {
    private val _companies = MutableStateFlow<List<Company>>(emptyList(),)
    val companies: MutableStateFlow<List<Company>> get() = _companies

    private val _selectedCompany = MutableStateFlow<Company?>(null,)
    val selectedCompany: MutableStateFlow<Company?> get() = _selectedCompany
    var company: Company? = null

    init {
        scope.launch { CompanyFlowCollector(this@CompanyViewModel).run() }
    }

    fun selectCompany(company: Company,) {
        this.company = company
        _selectedCompany.value = company
        // apply() commits in memory at once and writes to disk in the background, so this call
        // does not block.
        preferences.preferences.edit().putString("company_name", company.name,).apply()
    }
}
