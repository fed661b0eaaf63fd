package app.stations

import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the instruction statuses of the SPO view model (a record marked cancelled is false)
 * with [StatusMapCollector].
 */
class StatusCollector(private val fragment: XMLFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * collectLatest cancels the handling of a previous map when a newer one arrives; the cast
     * throws if the view model is another type.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = fragment
        (fragment.spoViewModel as SPOXMLViewModel).spoCancelled.state
            .collectLatest(StatusMapCollector(fragment))
    }
}
