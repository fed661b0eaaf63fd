package app.dispatch

import actions.DeferredAction
import android.content.Intent
import android.graphics.Typeface
import android.os.Trace
import android.view.View
import app.ui.callbacks2.AesCmac
import app.core2.TimeCalculator
import app.move.MoveTimeController
import cz.melterel.etd.launch.JWTLoginActivity
import cz.melterel.etd.launch.pictureactivity.PictureViewModel
import cz.melterel.etd.main_compose.MainComposeActivity
import cz.melterel.etd.model.logger.Logger
import app.pdfdetail.FontResourceUtil
import java.nio.MappedByteBuffer
import tasks.PendingTask
import tracing.TraceSupport
import typefaces.TypefaceFactory
import viewhandling.ViewHandler
import viewhandling.ViewItem

/**
 * kind picks the payload type, so the two must match or the cast throws; any kind above 5 is taken
 * as a PictureViewModel.
 */
class DispatchRunnable(val kind: Int, val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val loader = payload as SwapState
                // With no callback there is nobody to deliver to, so the font is not fetched at
                // all.
                synchronized(loader.lock) {
                    if (loader.callback == null) return
                }
                try {
                    val fontInfo = loader.retrieveFontInfo()
                    val result = fontInfo.resultCode
                    if (result == 2) {
                        // Waits until the lock is free
                        synchronized(loader.lock) { }
                    }
                    // Only result 0 builds metadata; every other code, including 2 after the wait,
                    // ends in the exception below and reaches the error callback.
                    if (result == 0) {
                        val metadata: EtcsItemListener
                        try {
                            val traceState = TraceSupport.initMarker
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                            val context = loader.context
                            val fonts = arrayOf(fontInfo)
                            val typeface: Typeface? = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0)
                            val buffer: MappedByteBuffer? = FontResourceUtil.mapFontFile(loader.context, fontInfo.uri)
                            // A missing buffer or typeface becomes an exception so it takes the
                            // same failure path as a bad result.
                            if (buffer == null || typeface == null) {
                                throw RuntimeException("Unable to open file.")
                            }
                            // Each finally ends one of the two nested trace sections, so begin and
                            // end stay paired even when creation throws.
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                                metadata = EtcsItemListener(typeface, com.google.android.play.core.appupdate.b_2.c0(buffer))
                            } finally {
                                val innerTraceState = TraceSupport.initMarker
                                Trace.endSection()
                            }
                        } finally {
                            val outerTraceState = TraceSupport.initMarker
                            Trace.endSection()
                        }
                        // The callback is read again under the lock because it may have been
                        // cleared while the font was loading.
                        synchronized(loader.lock) {
                            val callback = loader.callback
                            if (callback != null) {
                                callback.R(metadata)
                            }
                        }
                        loader.cleanUp()
                        return
                    }
                    throw RuntimeException(StringBuilder().append("fetchFonts result is not OK. (").append(result).append(')').toString())
                } catch (error: Throwable) {
                    synchronized(loader.lock) {
                        val callback = loader.callback
                        if (callback != null) {
                            callback.Q(error)
                        }
                    }
                    loader.cleanUp()
                    return
                }
            }
            1 -> {
                val source = payload as AesCmac
                // A null handler means nothing is notified.
                val handler = source.keySpec as ViewHandler?
                if (handler != null) {
                    val view = source.subkey2 as View
                    handler.handle(source.subkey1 as ViewItem, view, true)
                }
            }
            2 -> {
                PendingTask.execute(payload as PendingTask)
            }
            3 -> {
                (payload as DeferredAction).perform()
            }
            4 -> {
                val controller = payload as MoveTimeController
                controller.logMessage("recalculate call")
                val row = controller.findActiveRow()
                if (controller.delayReset && row != null) {
                    val details = row.stationDetails
                    val arrival = details.arrivalTimeMillis
                    // An arrival of zero or less counts as absent, so the departure time is used
                    // instead.
                    val referenceTime = if (arrival <= 0) details.departureTimeMillis else arrival
                    val delay = controller.timeCalculator.calculateDelay(referenceTime)
                    controller.delayStore.update(delay)
                    val scheduler = controller.autoUpdater
                    // Starts the scheduler only if it is idle and delay reset is still on.
                    if (!scheduler.running && controller.delayReset) {
                        scheduler.start()
                    }
                }
            }
            5 -> {
                val activity = payload as JWTLoginActivity
                val intent = Intent(activity, MainComposeActivity::class.java)
                intent.setFlags(67108864)
                Logger.i("JWTLoginActivity", "Starting picture activity")
                activity.startActivity(intent)
                // finish() keeps the login activity out of the back stack.
                activity.finish()
            }
            else -> {
                (payload as PictureViewModel).loading.postValue(true)
            }
        }
    }
}
