/*
 * Wraps a MeasurementManager so that callers get ListenableFuture results instead of calling it
 * directly. The measurement-data, source and trigger calls each start an async coroutine on
 * Dispatchers.Default that calls the manager and turns the Deferred into a future with
 * toListenableFuture.
 */
package attribution

import android.net.Uri
import android.view.InputEvent
import app.ui.common.toListenableFuture
import coroutines.CoroutineScope
import coroutines.Dispatchers
import coroutines.async
import l5.ListenableFuture
import w2.ClearDataType
import w2.MeasurementManager
import w2.WebSourceRequest
import w2.WebTriggerRequest

public class AttributionApi(private val manager: MeasurementManager) {

    /**
     * A new CoroutineScope is made on every call and is tied to no lifecycle, so the work keeps
     * running even if the future's caller stops waiting.
     */
    public fun getMeasurementData(): ListenableFuture<Any?> =
        CoroutineScope(Dispatchers.Default).async<Any?> { manager.getMeasurementData() }.toListenableFuture()

    public fun deleteRecords(deletionRequest: ClearDataType): ListenableFuture<Any?> {
        throw NullPointerException()
    }

    /**
     * inputEvent may be null and is passed to the manager as given.
     */
    public fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    ): ListenableFuture<Any?> = CoroutineScope(Dispatchers.Default).async<Any?> {
        manager.registerSource(attributionSource, inputEvent)
    }.toListenableFuture()

    public fun registerTrigger(trigger: Uri): ListenableFuture<Any?> =
        CoroutineScope(Dispatchers.Default).async<Any?> { manager.registerTrigger(trigger) }.toListenableFuture()

    public fun registerWebSource(request: WebSourceRequest): ListenableFuture<Any?> {
        throw NullPointerException()
    }

    public fun registerWebTrigger(request: WebTriggerRequest): ListenableFuture<Any?> {
        throw NullPointerException()
    }

}
