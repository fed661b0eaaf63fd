/*
 * A one-argument handler whose kind decides what the argument is: a picked train number, a
 * LazyListScope to fill with HV history rows, or a Boolean for the emergency brake override
 * setting.
 */
package app.search.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.model.database.tables.HvHistoryEntity

class MultiActionHandler(
    private val state: Any?,
    private val kind: Int,
    private val actions: Any?
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val number = p1 as Int
                val state = state as SearchScreenState
                val actions = actions as SearchScreenActions
                // A complete 12-character HV number lets the search run directly
                if (state.hvNumber.length == 12) {
                    // Example: if hvNumber has 12 characters and number is 42, this calls
                    // onSearchTrain("42", hvNumber). With 11 characters, only "42" is selected.
                    actions.onSearchTrain(number.toString(), state.hvNumber)
                } else {
                    actions.onSelectTrainNumber(number.toString())
                }
            }
            1 -> {
                val scope = p1 as LazyListScope
                val data = state as List<HvHistoryEntity>
                val onSelect = actions as (String) -> Unit
                // The key is null, so rows are identified by position. One row is emitted per
                // history entry, and IndexGetter and HistoryItem read the same list.
                scope.items(data.size, null, IndexGetter(0, data), HistoryItem(data, onSelect, 0))
            }
            else -> {
                val enabled = p1 as Boolean
                (actions as MutableState<Boolean?>).value = enabled
                (state as SettingsFragmentViewModel?)?.setDisplayEmergencyBrakeOverride(enabled)
            }
        }
    }
}
