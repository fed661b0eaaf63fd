/*
 * Searches acquaintance records by train number and date, using the result and input holders of
 * BaseSearchViewModel. searchByTrain first writes the query into input, then launches on
 * viewModelScope, posting Loading and then Success or Error. Observers therefore see the form
 * update before any result arrives.
 */
package search

import app.scope.ContextScope
import app.spo.ui2.SpoUiUtils
import kotlinx.coroutines.launch
import exceptions.DataNotFoundException
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchInput
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import retrofit2.HttpException
import java.util.Date

class TrainSearchViewModel(scope: ContextScope, repository: IETDRepository) :
    BaseSearchViewModel(scope, repository) {

    fun searchByTrain(trainNumber: Int, date: Date) {
        // Set synchronously before the launch, so the form shows the train number even if the
        // request later fails; e.g. 1234 becomes "1234" in the second field.
        mutableInput.value =
            SearchInput(
                "",
                trainNumber.toString(),
                "",
                date,
                null,
                )

        viewModelScope.launch {
            try {
                postResult(SearchResult.Loading)
                // The date goes to the repository as epoch milliseconds from Date.time.
                val acquaintances =
                    repository.getAcquaintanceByTrain(trainNumber, date.time)
                if (acquaintances.trainBrakes.isEmpty()) {
                    throw DataNotFoundException("Nebyl nalezen žádný záznam pro vlak $trainNumber - ${SpoUiUtils.formatDate(date)}")
                }
                postResult(SearchResult.Success(acquaintances))
            } catch (error: HttpException) {
                // A 400 response is reported as "no record found"
                if (error.code() == 400) {
                    // A 400 produces the same text as an empty result, so observers cannot tell
                    // the two apart.
                    postResult(SearchResult.Error("Nebyl nalezen žádný záznam pro vlak $trainNumber - ${SpoUiUtils.formatDate(date)}"))
                } else {
                    // Any other HTTP status shows its own message; this clause must stay before
                    // the general Exception catch, because catch clauses are tried in order.
                    postResult(SearchResult.Error(error.message.toString()))
                }
            } catch (error: Exception) {
                postResult(SearchResult.Error(error.message.toString()))
            }
        }
    }
}
