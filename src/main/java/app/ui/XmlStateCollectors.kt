package app.ui

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The timetable's event flows, collected from XmlBaseActivity.onCreate for the activity's
 * lifetime: the log-earlier dialog follows the controller's showAlert while the activity is
 * started, and each number on the event bus opens the SPO dialog on that tab
 * (CollectEarlierLogCoroutine).
 */
suspend fun collectEvents(activity: XmlBaseActivity) = coroutineScope {
    launch { RepeatCollectCoroutine(activity)(this) }
    launch { CollectEarlierLogCoroutine(activity)(this) }
}
