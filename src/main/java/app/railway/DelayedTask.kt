/*
 * Runs one deferred action picked by the type code, casting target to whatever that branch needs:
 * showing the soft keyboard for a view, putting a GPS controller into tunnel mode, switching night
 * mode near a set time, calling a plain function, or starting a ride-update timer. A target of the
 * wrong class for its code throws ClassCastException when run.
 */
package app.railway

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.map4.RideUpdateTask
import jalvotro.TunnelRideGpsController
import app.nightmode.ui.NightModeManager
import app.components.AppUtils
import app.timer.TimerHolder
import java.util.Timer

class DelayedTask(val type: Int, val target: Any?) : Runnable {

    override fun run() {
        when(type) {
            0 -> {
                // Flag 0 asks for an ordinary, non-forced keyboard show for this view.
                val imm = (target as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(target, 0)
            }
            2 -> {
                (target as TunnelRideGpsController).apply {
                    // nearestTunnel is a pair whose second part is the distance; a null pair
                    // leaves the controller unchanged.
                    val distanceFromClosestTunnel = nearestTunnel
                    if(distanceFromClosestTunnel != null) {
                        val distanceF1 = (distanceFromClosestTunnel.second as Number).toFloat()
                        TunnelRideGpsController.log("distance from closest tunnel: $distanceF1")
                        // Only a tunnel nearer than 200 switches the controller into tunnel mode;
                        // at 200 or farther nothing changes.
                        if (distanceF1 < 200F) {
                            val message = "Didn't get GPS coordinates for 3 seconds and is less than 200m from tunnel - setting tunnel "
                            TunnelRideGpsController.log(message)
                            setInTunnel(true)
                        }
                    }
                }
            }
            3 -> {
                (target as NightModeManager).apply {
                    NightModeManager.log("Changing mode")
                    if (!isAutoEnabled) {
                        NightModeManager.log("Automatic mode is not allowed - canceling")
                        return
                    }
                    // dayTime and nightTime are minutes after midnight, scaled to milliseconds to
                    // match the time of day. Example: dayTime 420 gives 25,200,000 ms, so the
                    // switch to day fires only between 25,190,000 and 25,210,000 ms and only while
                    // night mode is on.
                    val currentTime = AppUtils.currentTimeOfDayMillis()
                    val dayTimeMs = dayTime * 60 * 1000
                    val nightTimeMs = nightTime * 60 * 1000
                    NightModeManager.log("Checking if it is time to switch")
                    // The 10-second slack on each side lets a slightly early or late run still
                    // switch, and the mode test stops a second run in the same window from
                    // toggling back.
                    if ((dayTimeMs - 10000 <= currentTime && currentTime <= dayTimeMs + 10000 && isNightModeOn) || (nightTimeMs - 10000 <= currentTime && currentTime <= nightTimeMs + 10000 && !isNightModeOn)) {
                        toggleNightMode()
                    } else {
                        NightModeManager.log("wrong time - canceling")
                    }
                }
            }
            4 ->  (target as Function0<*>).invoke()
            else -> {
                // Every code not matched above, including 1, lands here: the first RideUpdateTask
                // run starts after 2 s, then it repeats every second.
                val holder = target as TimerHolder
                try{
                    val timer = Timer()
                    holder.timer = timer
                    timer.schedule(RideUpdateTask(holder), 2000L, 1000L)
                    // running becomes true only once scheduling succeeds; after an exception it
                    // keeps its old value while holder.timer already holds the new Timer.
                    holder.running = true
                } catch (e : Exception){
                   e.printStackTrace()
                }
            }
        }
    }
}
