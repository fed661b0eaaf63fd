package app.stations

import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the station updates of the XML view model (the rows the list shows) with
 * [XmlFragmentCallback] 1, which binds them to the list.
 */
class ModelFlowCollector2(private val fragment: XMLFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = fragment
        val model: XmlFragmentViewModel = fragment.xmlViewModel
        // collectLatest cancels the handling of an older station update when a newer one arrives,
        // so only the latest is fully applied.
        model.stationUpdates.collectLatest { XmlFragmentCallback(fragment, 1)(it) }
    }
}
