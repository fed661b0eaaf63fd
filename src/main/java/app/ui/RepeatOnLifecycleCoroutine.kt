/*
 * Restarts ObserveModelCoroutine each time the activity reaches STARTED and cancels it when the
 * activity falls below, so guideline updates run only while the activity is started.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.melterel.etd.xmlttp.activities.XmlTTPActivityA16
import kotlinx.coroutines.CoroutineScope

class RepeatOnLifecycleCoroutine(val activity : XmlTTPActivityA16) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, ObserveModelCoroutine(activity))
    }
}
