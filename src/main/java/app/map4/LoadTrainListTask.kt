package app.map4

import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The header's "ZOBRAZIT SEZNAM" (a pushed new ZOB or VV): asks the timetable screen for the train's
 * document (VD) list through the ride's dialog events, which XMLFragment answers with its chooser.
 */
class LoadTrainListTask(
    private val model: MainXMLTTPViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.rideState.dialogEvents.postValue(Unit)
    }
}
