package app.ui

import cz.melterel.etd.xmlttp.activities.XmlTTPActivityA16
import kotlinx.coroutines.CoroutineScope

class ObserveModelCoroutine(val activity : XmlTTPActivityA16) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the split ratio (flowState) keeps emitting; each ratio moves the guideline.
        activity.getMainViewModel().flowState.collect(ValueCollector(0, activity))
    }
}
