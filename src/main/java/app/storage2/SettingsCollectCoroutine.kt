package app.storage2

import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import kotlinx.coroutines.flow.combine

class SettingsCollectCoroutine(private val viewModel: SettingsFragmentViewModel) {

    /**
     * Nothing is emitted until both flows have produced a value; after that, each new value from
     * either flow re-sums.
     */
    suspend fun run() {
        // combined value of both sources is stored in the view model by collector kind 0
        combine(viewModel.sourceFlow, viewModel.secondSourceFlow) { first, second ->
            first + second
        }.collect(FlowValueCollector(0, viewModel))
    }
}
