package ui.spo

import androidx.compose.runtime.State
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import spo.model.SpoRecord

/**
 * The SPO dialog's list was scrolled to its end (or back): once the driver has seen the end of a
 * non-empty list, the view model remembers it (scrolled), and the confirmation stays enabled.
 */
class DialogStateLambda(
    private val records: State<List<SpoRecord>>,
    private val viewModel: SPOXMLViewModel
) : (Boolean) -> Unit {
    override fun invoke(atEnd: Boolean) {
        if (atEnd && records.value.isNotEmpty()) viewModel.scrolled.value = true
    }
}
