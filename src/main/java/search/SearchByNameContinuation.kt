/*
 * Runs a user search for one selected date on behalf of a UserSearchViewModel, posting Loading,
 * then Success or Error, through its postResult. As a suspend function it launches nothing itself,
 * so the caller's coroutine decides where it runs. An empty result is thrown as a not-found
 * exception so it shares the Error path with repository failures.
 */
package search

import app.spo.ui2.SpoUiUtils
import exceptions.DataNotFoundException
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import java.util.Date

suspend fun searchByName(
        viewModel: UserSearchViewModel,
        name: String,
        uuid: String,
        sapId: String,
        date: Date,
) {
    // Posted before the try, so Loading shows even if dateRange or the repository call fails; the
    // catch then replaces it with Error.
    viewModel.postResult(SearchResult.Loading)
    try {
        // Search window (from, to) derived from the selected date
        val range = viewModel.dateRange(date)
        val acquaintances =
            viewModel.repository.getAcquaintanceByUser(
                name,
                uuid,
                sapId,
                range.first,
                range.second,
            )
        if (acquaintances.trainBrakes.isEmpty()) {
            // The message names the key that was filled: a non-empty name wins, then a blank uuid
            // means the SAP ID was used, otherwise uuid; e.g. name "" and uuid "" with sapId "42"
            // gives the SAP ID text, always with the selected date rather than the range ends.
            if (name.isNotEmpty()) throw DataNotFoundException("Nebyl nalezen žádný záznam pro jméno: $name - ${SpoUiUtils.formatDate(date)}")
            else if (uuid.isEmpty())
                throw DataNotFoundException("Nebyl nalezen žádný záznam pro SAP ID: $sapId - ${SpoUiUtils.formatDate(date)}")
            else throw DataNotFoundException("Nebyl nalezen žádný záznam pro: $uuid - ${SpoUiUtils.formatDate(date)}")
        }
        viewModel.postResult(SearchResult.Success(acquaintances))
    } catch (error: Exception) {
        viewModel.postResult(SearchResult.Error(error.message.toString()))
    }
}
