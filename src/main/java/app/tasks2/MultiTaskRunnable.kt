/*
 * Runs one of four unrelated jobs chosen by kind, casting primary and secondary to the types that
 * job needs. Kind 0 applies an executor's thread priority and optional StrictMode policy and then
 * runs a task. Kind 1 completes a fragment transition operation, and kind 2 moves a messaging
 * result into a task source. Any other kind tells a job service that its job has finished.
 */
package app.tasks2

import android.app.job.JobParameters
import android.os.Process
import android.os.StrictMode
import android.util.Log

import androidx.fragment.app.P0_2
import androidx.fragment.app.q_2

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging

import taskapi.TaskResultSource

class MultiTaskRunnable(
    val primary: Any,
    val kind: Int,
    val secondary: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // If kind does not match the argument types, run fails here with
                // ClassCastException.
                val executor = primary as FabMenuStateImpl
                val task = secondary as Runnable

                // Priority and policy are applied to the current thread before the task runs, so
                // the task runs under them.
                Process.setThreadPriority(executor.threadPriority)

                val policy = executor.threadPolicy
                policy?.let { StrictMode.setThreadPolicy(it) }

                task.run()
            }
            1 -> {
                val operation = primary as P0_2
                val manager = secondary as q_2

                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v(
                        "FragmentManager",
                        "Transition for operation $operation has completed"
                    )
                }
                operation.c(manager)
            }
            2 -> {
                val messaging = primary as FirebaseMessaging
                val taskSource = secondary as TaskResultSource

                try {
                    val value = messaging.a()
                    taskSource.setResult(value)
                } catch (ex: Exception) {
                    taskSource.setException(ex)
                }
            }
            else -> {
                val jobService = primary as JobInfoSchedulerService
                val params = secondary as JobParameters
                // Passing false reports the job as finished without asking for a reschedule.
                jobService.jobFinished(params, false)
            }
        }
    }
}
