package app.ui

import androidx.lifecycle.h0_2
import kotlinx.coroutines.CoroutineScope

class RepeatCollectCoroutine(val activity : XmlBaseActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs CollectAlertCoroutine through h0_2.n, bound to the activity.
        h0_2.n(activity, CollectAlertCoroutine(activity))
    }
}
