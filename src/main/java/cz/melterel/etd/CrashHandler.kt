package cz.melterel.etd

import android.content.Context
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.interfaces.IETDRepository

/**
 * The app's uncaught-exception handler: it logs the crash, has SyncThread cancel the driver's
 * train registration, then hands the crash on to the handler that was in place before.
 */
class CrashHandler(
    val context: Context,
    val eRepository: IETDRepository
) : Thread.UncaughtExceptionHandler {
    private val previousHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler().let { if (it is CrashHandler) it.previousHandler else it }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Logger.e("CrashHandler", "Uncaught exception in ${thread.name} (${context.packageName}): ${throwable.message}")
        SyncThread(this).start()
        previousHandler?.uncaughtException(thread, throwable)
    }
}
