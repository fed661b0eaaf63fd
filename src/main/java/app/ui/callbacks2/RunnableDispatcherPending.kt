/*
 * Runs one of three pieces of work picked by caseId, casting owner to the type that case expects;
 * a mismatched owner makes the cast throw ClassCastException. Case 1 makes one call on a carousel
 * layout manager, and case 2 settles a tracker's sheet on the tracker's target. Any other id first
 * compares a Firebase messaging instance's proxy-retention flag with the stored one and, on API 29
 * and up, sends it when they differ.
 */
package app.ui.callbacks2

import android.os.Build
import android.os.Bundle
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException

/**
 * Cases 1, 2 and else of RunnableDispatcher (a carousel layout manager, the Firebase token read and
 * other shrunk library runnables), moved out of it until their callers are in the build; each then goes
 * back into the when. Out of the build.
 */
internal fun runnableDispatcherPending(caseId: Int, owner: Any) {
        when (caseId) {
            1 -> {
                val layoutManager = owner as CarouselLayoutManager
                layoutManager.j0()
            }
            2 -> {
                val tracker = owner as W4.f_2
                // Cleared before either branch, so it ends false even when neither branch runs.
                tracker.b = false
                val sideSheetBehavior = tracker.d
                val viewDragHelper = sideSheetBehavior.x
                if (viewDragHelper != null && viewDragHelper.g()) {
                    val targetState = tracker.a
                    tracker.a(targetState)
                } else if (sideSheetBehavior.t == 2) {
                    val targetState = tracker.a
                    sideSheetBehavior.x(targetState)
                }
            }
            else -> {
                val firebaseMessaging = owner as FirebaseMessaging
                val context = firebaseMessaging.b
                Ab.Z_2.P(context)
                val enableProxy = firebaseMessaging.f()
                if (Build.VERSION.SDK_INT >= 29) {
                    val storage = app.ui.common2.A_2.g0(context)
                    // An absent key always updates; otherwise only a change does, e.g. stored
                    // false with enableProxy true gives true.
                    val shouldUpdate = !storage.contains("proxy_retention") ||
                        storage.getBoolean("proxy_retention", false) != enableProxy
                    if (shouldUpdate) {
                        val config = firebaseMessaging.c.c as J3.a_2
                        val task = if (config.c.a() >= 241100000) {
                            val bundle = Bundle()
                            bundle.putBoolean("proxy_retention", enableProxy)
                            val receiver = J3.s_2.b(config.b)
                            // The counter is read and incremented under the lock, so concurrent
                            // callers each get a different id (the old value).
                            val id = synchronized(receiver) {
                                val current = receiver.a
                                receiver.a = current + 1
                                current
                            }
                            receiver.c(J3.o_2(id, 4, bundle))
                        } else {
                            Od.h_2.r(IOException("SERVICE_NOT_AVAILABLE"))
                        }
                        task.d(L1.i_2(), com.google.firebase.messaging.u_2(context, enableProxy))
                    }
                }
                // f() is read again here rather than reusing enableProxy.
                if (firebaseMessaging.f()) {
                    firebaseMessaging.e()
                }
            }
        }
}
