/*
 * Searches acquaintance records for a user over a date range, keyed by name, uuid or SAP ID.
 * searchByUser stores the criteria in defaults rather than input. It then launches on
 * viewModelScope and posts Loading, followed by Success or Error, through the base result. An
 * empty result is thrown as a not-found exception so it shares the error path with repository
 * failures.
 */
package search

import app.scope.ContextScope
import app.spo.ui2.SpoUiUtils
import kotlinx.coroutines.launch
import exceptions.DataNotFoundException
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchInput
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import java.util.Date

class UserRangeSearchViewModel(scope: ContextScope, repository: IETDRepository) :
    BaseSearchViewModel(scope, repository) {
    var lastQuery: String? = null

    fun searchByUser(name: String, uuid: String, sapId: String, dateFrom: Date, dateTo: Date?) {
        // Recorded before launching, so defaults hold the latest criteria even when the search
        // fails.
        mutableDefaults.value = SearchInput(name, uuid, sapId, dateFrom, dateTo)
        viewModelScope.launch {
            try {
                postResult(SearchResult.Loading)
                // A null dateTo means the range ends at the current time, read when the coroutine
                // runs.
                val filteredQuery =
                    repository.getAcquaintanceByUser(
                        name,
                        uuid,
                        sapId,
                        dateFrom.time,
                        (dateTo ?: Date()).time,
                    )
                // The precedence matches the single-date search: name, then SAP ID when uuid is
                // blank, then uuid. Only dateFrom appears in the text, so a range spanning several
                // days names just its first day.
                if (filteredQuery.trainBrakes.isEmpty()) {
                    if (name.isNotEmpty())
                        throw DataNotFoundException(
                            "Nebyl nalezen žádný záznam pro jméno: $name - ${SpoUiUtils.formatDate(dateFrom)}"
                        )
                    else if (uuid.isEmpty())
                        throw DataNotFoundException(
                            "Nebyl nalezen žádný záznam pro SAP ID: $sapId - ${SpoUiUtils.formatDate(dateFrom)}"
                        )
                    else
                        throw DataNotFoundException(
                            "Nebyl nalezen žádný záznam pro: $uuid - ${SpoUiUtils.formatDate(dateFrom)}"
                        )
                }
                postResult(SearchResult.Success(filteredQuery))
            } catch (error: Exception) {
                postResult(SearchResult.Error(error.message.toString()))
            }
        }
    }
}
