/*
 * Collects showAlert from the log-earlier controller into a kind-0 DialogStateCollector, which
 * shows or hides the dialog.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class CollectAlertCoroutine(val activity: XmlBaseActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.getMainViewModel().logEarlierController.showAlert.collect(DialogStateCollector(0, activity))
    }
}
