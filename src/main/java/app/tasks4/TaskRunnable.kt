/*
 * Runs one of four jobs on a target object, chosen by an integer kind. Kind 0 retires a finished
 * command intent and either starts the next one or reports that all work is done. Kind 1 sends a
 * synthetic cancel touch event to an anchor view. Kind 2 reads flagged rows from
 * room_table_modification_log inside a transaction and passes their ids to registered observers.
 * Any other kind counts retries for a deferred deep link and schedules a fetch.
 * collectInvalidatedTables is the helper that kind 2 calls inside its open transaction.
 */
package app.tasks4

import analytics.AnalyticsComponent
import analytics.AnalyticsHost
import analytics.DelayedTask
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import androidx.appcompat.widget.F0_2
import androidx.room.p_2
import androidx.work.impl.background.systemalarm.SystemAlarmService
import androidx.work.q_2
import executors.TaskExecutor
import sqlite.SqlQuery
import sqliteimpl.SqlOpenHelper
import threading.SerialExecutor

// Runs one of several tasks, selected by kind, on the target object
class TaskRunnable : Runnable {
    /**
     * Chooses the branch in run(); the no-argument constructor sets 3, which falls into the
     * deep-link branch.
     */
    @JvmField
    val kind: Int

    /**
     * Must hold the type the chosen branch casts to before run() is called; a null or wrong type
     * fails at that cast.
     */
    @JvmField
    var target: Any? = null

    constructor() {
        this.kind = 3
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Has to run inside the caller's transaction, so the read and the follow-up statement commit
     * or roll back together.
     */
    fun collectInvalidatedTables(): Set<Int> {
        val tracker = target as p_2
        val invalidatedTables = buildSet {
            // Column 0 of each row flagged invalidated = 1 is read as an int id; use closes the
            // cursor even if reading throws.
            tracker.a.query(SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        // The statement in h runs only when at least one id was found, so no write happens when
        // nothing is flagged.
        if (invalidatedTables.isNotEmpty()) {
            checkNotNull((target as p_2).h)
            val statement = requireNotNull((target as p_2).h)
            statement.execute()
        }
        return invalidatedTables
    }

    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = target as CommandDispatcher
                val tag = CommandDispatcher.TAG
                q_2.c().a(tag, "Checking if commands are complete.")
                dispatcher.assertMainThread()
                // The intents lock is held for the whole check, and the handler and executor locks
                // are taken inside it, so other code must not take those locks in the reverse
                // order.
                synchronized(dispatcher.intents) {
                    if (dispatcher.currentIntent != null) {
                        q_2.c().a(tag, String.format("Removing command %s", dispatcher.currentIntent))
                        // The finished intent must be the head of the queue; any mismatch is
                        // treated as a broken queue and throws.
                        if (dispatcher.intents.removeAt(0) != dispatcher.currentIntent) {
                            throw IllegalStateException("Dequeue-d command is not the first.")
                        }
                        dispatcher.currentIntent = null
                    }
                    val serialExecutor = (dispatcher.taskExecutor as TaskExecutor).serialExecutor as SerialExecutor
                    val commandHandler = dispatcher.commandHandler
                    val hasPendingCommands = synchronized(commandHandler.lock) {
                        commandHandler.pendingCommands.isNotEmpty()
                    }
                    // Completion is reported only when there are no pending handler commands, no
                    // queued intents and no tasks waiting in the serial executor.
                    if (!hasPendingCommands && dispatcher.intents.isEmpty() &&
                        !synchronized(serialExecutor.lock) { serialExecutor.tasks.isNotEmpty() }
                    ) {
                        q_2.c().a(tag, "No more commands & intents.")
                        (dispatcher.completedListener as SystemAlarmService?)?.a()
                    } else if (dispatcher.intents.isNotEmpty()) {
                        dispatcher.processCommand()
                    }
                }
            }
            1 -> {
                val listener = target as F0_2
                listener.a()
                val anchor = listener.n
                // The cancel is sent only to an enabled anchor that is not long-clickable, and
                // only when c() returns true.
                if (anchor.isEnabled && !anchor.isLongClickable && listener.c()) {
                    anchor.parent.requestDisallowInterceptTouchEvent(true)
                    val time = SystemClock.uptimeMillis()
                    // The ACTION_CANCEL event is stamped with the current uptime for both down and
                    // event time. It is recycled right after onTouchEvent returns.
                    val cancelEvent = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                    anchor.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                    listener.r = true
                }
            }
            2 -> {
                val tracker = target as p_2
                // The close lock is held across the whole read, and the finally block releases it
                // on every path, including the early return.
                val lock = tracker.a.`getCloseLock$room_runtime_release`()
                lock.lock()
                val invalidatedTables: Set<Int> = try {
                    // compareAndSet(true, false) lets only one run proceed per time f is set. The
                    // run also stops when b() is false or a transaction is already open.
                    if (!tracker.b() || !tracker.f.compareAndSet(true, false) || tracker.a.inTransaction()) {
                        return
                    }
                    val database = (tracker.a.openHelper as SqlOpenHelper).openWritableDatabase()
                    database.beginTransaction()
                    try {
                        val tables = collectInvalidatedTables()
                        database.setTransactionSuccessful()
                        tables
                    } finally {
                        database.endTransaction()
                    }
                } catch (e: IllegalStateException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet()
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet()
                } finally {
                    lock.unlock()
                }
                if (invalidatedTables.isNotEmpty()) {
                    // Observers run after the close lock is released, while j is held, so each
                    // entry gets the same set of ids.
                    synchronized(tracker.j) {
                        for (entry in tracker.j) {
                            entry.value.a(invalidatedTables)
                        }
                    }
                }
            }
            else -> {
                val component = target as AnalyticsComponent
                // This branch must run on a worker thread.
                component.verifyWorkerThread()
                if (component.getPreferences().deepLinkRetrieved.getFlag()) {
                    component.getLogger().debug.log("Deferred Deep Link already retrieved. Not fetching again.")
                } else {
                    // The stored count is raised before the limit test. When the stored value is 5
                    // it becomes 6 and the link is marked retrieved, so at most five fetches are
                    // ever scheduled.
                    val attempts = component.getPreferences().deepLinkRetryCount.getValue()
                    component.getPreferences().deepLinkRetryCount.setValue(1L + attempts)
                    if (attempts >= 5L) {
                        component.getLogger().error.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.")
                        component.getPreferences().deepLinkRetrieved.setFlag(true)
                    } else {
                        // The DelayedTask is created once and reused by later retries, with no
                        // delay.
                        if (component.deepLinkTask == null) {
                            component.deepLinkTask = DelayedTask(component, component.host as AnalyticsHost)
                        }
                        component.deepLinkTask.schedule(0L)
                    }
                }
            }
        }
    }
}
