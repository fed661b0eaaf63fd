package app.trainsearch.search

import app.search.screen.SearchScreenState
import cz.melterel.etd.common.Company
import cz.melterel.etd.model.database.tables.FavoriteTrain
import cz.melterel.etd.model.database.tables.HvHistoryEntity

/**
 * What the train search's form (TrainSearchContent) asks of its screen: the company, the train and
 * HV numbers typed, a searched HV number or favourite train picked, the search itself, and the
 * company's SPO list ("Seznam SPO", J56).
 */
interface TrainSearchActions {
    fun onCompanySelected(company: Company)
    fun onTrainNumberChange(value: String)
    fun onHvNumberChange(value: String)
    fun search(state: SearchScreenState)
    fun onHvHistorySelected(entity: HvHistoryEntity)
    fun onFavoriteSelected(state: SearchScreenState, trainNumber: Int)
    fun clearFavorites()
    fun showSpoList()
}
