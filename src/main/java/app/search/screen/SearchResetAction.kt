package app.search.screen

import androidx.compose.runtime.MutableState
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

class SearchResetAction(
    val viewModel: Any?,
    val trainNumberState: MutableState<Any?>,
    val hvNumberState: MutableState<Any?>,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Clears the entered train and HV numbers
                val vm = viewModel as SearchFragmentViewModel
                trainNumberState.value = ""
                hvNumberState.value = ""
                // uiState is reset only after both fields are cleared.
                vm.uiState.postNetworkResult(null)
            }
            else -> {
                // Here the states hold the loading flag and the selected device:
                // shows loading while the action runs, then clears the selection
                trainNumberState.value = true
                (viewModel as () -> Unit).invoke()
                // This is reached only if the action returns normally. If it throws, the loading
                // flag stays true and the selection is kept.
                hvNumberState.value = null
                trainNumberState.value = false
            }
        }
    }
}
