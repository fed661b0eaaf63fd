/*
 * Hands each companies-flow emission to a collector that holds the view model, and suspends while
 * collecting.
 */
package app.flow

import app.ui.ValueCollector as CompanyCollector

class CompanyFlowCollector(
    private val viewModel: CompanyViewModel,
) {
    suspend fun run() {
        viewModel.companyRepository.companiesFlow.collect(CompanyCollector(1, viewModel))
    }
}
