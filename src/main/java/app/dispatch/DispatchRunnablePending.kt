/*
 * Runs one of four jobs, picked by kind, on a payload cast to that kind's type. Kind 0 loads a
 * font for a loader. It builds a typeface and a mapped font buffer, makes metadata from them, and
 * passes either the metadata or any error to the loader's callback while holding the loader's
 * lock. Then it cleans the loader up. Kinds 1 to 3 hand the payload to a view handler, a pending
 * task or a deferred action. Any other kind does nothing.
 */
package app.dispatch

import actions.DeferredAction
import android.graphics.Typeface
import android.os.Trace
import android.view.View
import app.ui.callbacks2.AesCmac
import app.core2.TimeCalculator
import app.pdfdetail.FontResourceUtil
import java.nio.MappedByteBuffer
import tasks.PendingTask
import tracing.TraceSupport
import typefaces.TypefaceFactory
import viewhandling.ViewHandler
import viewhandling.ViewItem

/**
 * Kinds 0-3 of DispatchRunnable (R8 merged them into it): an EmojiCompat font load, a view
 * handler call, a pending task and a deferred action. Kept apart, out of the build, until their
 * classes compile; then each goes back as its case of DispatchRunnable.run().
 */
internal object DispatchRunnablePending {
    /**
     * The payload must have the type that its kind expects, or the cast throws ClassCastException
     * before any work starts.
     */
    fun run(kind: Int, payload: Any) {
        when (kind) {
            0 -> {
                val loader = payload as SwapState
                // A loader whose callback is already null is skipped before any font work is done.
                synchronized(loader.lock) {
                    if (loader.callback == null) return
                }
                try {
                    val fontInfo = loader.retrieveFontInfo()
                    val result = fontInfo.resultCode
                    // For result 2, the empty block only waits until the lock is free. Since 2 is
                    // not 0, the code then reaches the throw below, so the callback gets an error
                    // such as "fetchFonts result is not OK. (2)".
                    if (result == 2) {
                        // Waits until the lock is free
                        synchronized(loader.lock) { }
                    }
                    if (result == 0) {
                        val metadata: EtcsItemListener
                        try {
                            val traceState = TraceSupport.initMarker
                            // Each beginSection is closed by the endSection in its own finally, so
                            // the nested trace sections stay balanced even when building throws.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                            val context = loader.context
                            val fonts = arrayOf(fontInfo)
                            val typeface: Typeface? = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0)
                            val buffer: MappedByteBuffer? = FontResourceUtil.mapFontFile(loader.context, fontInfo.uri)
                            // A missing buffer or typeface becomes an exception, which the catch
                            // below hands to the callback.
                            if (buffer == null || typeface == null) {
                                throw RuntimeException("Unable to open file.")
                            }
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
                        // cleared while the font was built. If it was, the metadata is dropped,
                        // but cleanUp still runs.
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
                // When no handler is stored, kind 1 does nothing. Otherwise the stored item and
                // view go to the handler with true as the third argument.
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
        }
    }
}
