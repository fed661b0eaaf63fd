package app.stations

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [ModelFlowCollector2] (the list's station updates) for the fragment within its lifecycle.
 */
class XmlStartCollector(private val fragment: XMLFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection is cancelled when the fragment drops below RESUMED and restarted when it
        // resumes.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, ModelFlowCollector2(fragment))
    }
}
