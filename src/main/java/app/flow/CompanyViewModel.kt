package app.flow

import cz.melterel.etd.common.Company
import coroutines.I_2
import app.scope.a_2
import app.flow2.q_2
import app.flow2.o0_2
import app.registration2.CompanyRepository
import app.registration2.PreferencesHolder

class CompanyViewModel(
    val companyRepository: CompanyRepository,
    val preferences: PreferencesHolder,
    scope: a_2,
) {
    private val _companies = q_2.c<List<Company>>(Ja.w_2.d,)
    val companies: o0_2<List<Company>> get() = _companies

    private val _selectedCompany = q_2.c<Company?>(null,)
    val selectedCompany: o0_2<Company?> get() = _selectedCompany
    var company: Company? = null

    init {
        // Collection is handed off with scope during construction, so companies start loading
        // before any call.
        I_2.v(scope, null, null, { CompanyFlowCollector(this@CompanyViewModel).run() }, 3,)
    }

    /**
     * Updates the field, the observable state and the stored company_name; apply() writes
     * asynchronously, so the preference may not be on disk yet.
     */
    fun selectCompany(company: Company,) {
        this.company = company
        _selectedCompany.k(null, company,)
        preferences.preferences.edit().putString("company_name", company.name,).apply()
    }
}
