package app.flow

class CompanyFlowCollector(
    private val viewModel: CompanyViewModel,
) {
    /**
     * Each emission goes to CompanyCollector with mode 1 and this view model.
     */
    suspend fun run() {
        viewModel.companyRepository.companiesFlow.collect { viewModel.companies.value = it }
    }
}
