/*
 * Ties the alert collection to the activity lifecycle: collection starts each time the activity
 * reaches STARTED and is cancelled when the activity falls below it.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class RepeatCollectCoroutine(val activity : XmlBaseActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs CollectAlertCoroutine through repeatOnLifecycle(STARTED), bound to the activity.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, CollectAlertCoroutine(activity))
    }
}
