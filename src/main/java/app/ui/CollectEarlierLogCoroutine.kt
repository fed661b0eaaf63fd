/*
 * Collects every event from the main view model's event bus through a kind-0 FlowEmitHandler bound
 * to the activity.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class CollectEarlierLogCoroutine(val activity : XmlBaseActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.getMainViewModel().eventBus.events.collect(FlowEmitHandler(0, activity))
    }
}
