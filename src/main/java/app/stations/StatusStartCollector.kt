/*
 * Runs StatusCollector each time the fragment reaches RESUMED and cancels it when the fragment
 * drops below that state, so status changes are applied to rows only while it is resumed.
 */
package app.stations

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [StatusCollector] for the fragment within its lifecycle.
 */
class StatusStartCollector(private val fragment: XMLFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = fragment
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, StatusCollector(fragment))
    }
}
