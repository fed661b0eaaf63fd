/*
 * Feeds each value of the main view model store's updates to ModelFlowCollector. Because
 * collectLatest is used, a new update cancels any still-running handling of the previous one.
 */
package app.stations

import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the main view model's updates with [ModelFlowCollector].
 */
class ViewModelFlowCollector(private val fragment: XMLFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = fragment
        fragment.mainViewModel().store.updates.collectLatest(ModelFlowCollector(fragment))
    }
}
