package app.timer

import java.util.Timer

/**
 * The ride's GPS status timer (DelayedTask starts it with RideUpdateTask): the timer, whether it
 * runs, and the state that each tick reads.
 */
class TimerHolder(@JvmField var state: Any?) {
    @JvmField
    var timer: Timer? = null
    @JvmField
    var running = false
}
