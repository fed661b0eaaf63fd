/*
 * Turns real GPS fixes into a simulated ride through a tunnel once the fixes stop. onRide stores
 * each real fix, measures the nearest tunnel ahead and re-posts updateTask on the main handler.
 * setInTunnel(true) samples that tunnel's track into TunnelPath points and starts a coroutine that
 * calls onAction every 2 s. Each call pops the next point, passes it to the view model's ride
 * controller and publishes a TunnelProgress. Simulated points carry the provider "tunnel_gps", so
 * onRide skips them if they reach it, while any other fix calls setInTunnel(false), which cancels
 * the loop and drops the path.
 */
package jalvotro

import android.location.Location
import android.os.Handler
import android.os.Looper
import app.move.TunnelTrack
import app.railway.DelayedTask
import app.stations.ActionListener
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.Pair
import ride.RideData

class TunnelRideGpsController(listOfTunnels: ArrayList<TunnelTrack>, callback: MainXMLTTPViewModel) : ActionListener {
    var tunnels: List<TunnelTrack> = listOfTunnels
    /**
     * Holds the (TunnelTrack?, distance in metres) pair from findNearestTunnel; setInTunnel casts
     * its first element back to TunnelTrack.
     */
    var nearestTunnel: Pair<*, *>? = null
    var active = false
    var rideData: RideData? = null
    val viewModel = callback
    var tunnelPath: TunnelPath? = null
    val handler = Handler(Looper.getMainLooper())
    val updateTask = DelayedTask(2, this)
    /** The simulation: one onAction every 2 s while in a tunnel. */
    var updates: Job? = null

    companion object {
        fun log(msg: String) {
            Logger.i("TunnelController", msg)
        }
    }

    init {
        log(" init TunnelRideGPSController number of tunnels: " + listOfTunnels.size)
    }

    // Emits the next simulated position and publishes the remaining distance, time and speed.
    override fun onAction() {
        // An exhausted path stops output without leaving tunnel mode; the loop keeps ticking until
        // setInTunnel(false) cancels it.
        if (tunnelPath?.value != null && tunnelPath?.value?.size == 0) {
            return
        } else {
            // The head is popped before measuring, so the published figures describe the path
            // after the point just emitted.
            var location = tunnelPath?.value?.removeAt(0);
            log("getting face location: " + location)

            var distanceKM = 0;
            if (tunnelPath != null) {
                var dist = 0F;
                // Sums the gaps between consecutive remaining points in metres; with one point
                // left the range 0..-1 is empty and the distance is 0.
                for (i in 0..(tunnelPath?.value?.size!! - 2)) {
                    dist += tunnelPath?.value!!.get(i).distanceTo(tunnelPath?.value!!.get(i + 1))
                }
                distanceKM = dist.toInt();
            }

            var sizeInt = 0;
            if (tunnelPath?.value != null) {
                // Each remaining point stands for 2 s of travel, so 5 points left shows "10s".
                sizeInt = 2 * tunnelPath?.value?.size!!
            }
            val arrangement =
                TunnelProgress(distanceKM.toString() + "m",sizeInt.toString() + "s", rideData?.speed.toString() + "km/h")

            viewModel.rideState.arrangementLive.value = arrangement
            // location is null only when tunnelPath or its list is null; then only the progress is
            // published.
            if (location != null) {
                viewModel.rideController.onLocation(location)
            }
        }

    }

    /**
     * For each tunnel, takes its smallest distance from the current fix among points not nearer to
     * previousLocation, then keeps the tunnel with the smallest such distance; ties keep the
     * earlier tunnel. With no tunnels, or every point behind the train, it returns (null,
     * Float.MAX_VALUE).
     */
    fun findNearestTunnel(ride: RideData): Pair<TunnelTrack?, Float> {
        var nearestTunnel: TunnelTrack? = null
        var nearestDistance = Float.MAX_VALUE
        for (T in tunnels) {
            var tunnelNearestPoint = Float.MAX_VALUE
            for (location in T.locations) {
                // The Location is only a carrier for the coordinates so distanceTo can be used.
                val loc = Location("")
                loc.latitude = location.latitude
                loc.longitude = location.longitude
                val distance = ride.location.distanceTo(loc)
                if (distance < tunnelNearestPoint) {
                    // Points behind the train (nearer the fix before than the current one) are
                    // ignored when measuring a tunnel's distance.
                    if (loc.distanceTo(ride.location) <= loc.distanceTo(ride.previousLocation)) tunnelNearestPoint = distance
                }
            }

            if (nearestDistance > tunnelNearestPoint) {
                nearestDistance = tunnelNearestPoint
                nearestTunnel = T
            }
        }
        return Pair(nearestTunnel, nearestDistance)
    }


    /**
     * Each GPS step: keeps the ride, finds the nearest tunnel and re-arms the 3 s check
     * (DelayedTask kind 2) that starts the tunnel mode when no fix follows near a tunnel. A real
     * fix in tunnel mode ends it; the simulated fixes (provider "tunnel_gps") pass by.
     */
    fun onRide(ride: RideData) {
        if (ride.location.provider == "tunnel_gps") return
        if (viewModel.rideState.inTunnelLive.value == true) setInTunnel(false)
        rideData = ride
        nearestTunnel = findNearestTunnel(ride)
        // Removing before posting restarts the 3 s wait on every real fix, so the check fires only
        // after 3 s without one.
        handler.removeCallbacks(updateTask)
        handler.postDelayed(updateTask, 3000L)
    }

    fun setInTunnel(b: Boolean) {
        if (b) {
            viewModel.rideState.inTunnelLive.value = true
            viewModel.rideState.tunnelLabelLive.value = "V tunelu"
        } else {
            viewModel.rideState.inTunnelLive.value = false
            viewModel.rideState.tunnelLabelLive.value = ""
        }
        if (b) {
            log("starting tunnel ")
            // Without a stored ride or a nearest tunnel no path is built and the loop is not
            // started.
            val r = rideData ?: return
            val tunnel: TunnelTrack = nearestTunnel?.first as TunnelTrack? ?: return
            val t = TunnelPath()
            val trackLength = tunnel.trackLength
            // Example: 72 km/h gives 20 m/s; a 1000 m track gives 50 s and 25 points, with point i
            // lying 40·i m along the track.
            val mSpeed = r.speed / 3.6
            val timeEstimate = tunnel.trackLength / mSpeed
            // One simulated position for every two seconds of travel at the current speed
            val pathLength = Math.round(timeEstimate / 2).toInt()
            val path = ArrayList<Location>()
            for (i in 0 until pathLength) {
                val max = (2 * i * mSpeed).toInt()
                var currentSum = 0.0
                var hit: Pair<Int, Double>? = null
                // Finds the segment where the running track length first exceeds max; hit holds
                // its start index and the offset into it. With segments of 30 m and 30 m and max
                // 40, the sum reaches 60 at j = 1, so hit is (1, 10).
                for (j in 0 until tunnel.locations.size - 1) {
                    val dist = tunnel.locations[j].distanceTo(tunnel.locations[j + 1]).toDouble()
                    currentSum += dist
                    if (currentSum > max) {
                        hit = Pair(j, dist - (currentSum - max))
                        break
                    }
                }
                // At or past the track's end, hit points at the last location; loc2 is then null,
                // so no position is added and the path can be shorter than pathLength.
                if (hit == null && currentSum <= max) {
                    hit = Pair(tunnel.locations.size - 1, 0.0)
                }
                if (hit != null) {
                    val i1 = hit.first as Int
                    val d1 = hit.second as Double
                    val loc1 = tunnel.locations.getOrNull(i1)
                    val loc2 = tunnel.locations.getOrNull(i1 + 1)

                    if (loc1 != null && loc2 != null) {
                        // Linear interpolation between the two track points
                        val frac = d1 / loc1.distanceTo(loc2).toDouble()
                        val lat0 = Math.toRadians(loc1.latitude)
                        val lon0 = Math.toRadians(loc1.longitude)
                        val lat1 = Math.toRadians(loc2.latitude)
                        val lon1 = Math.toRadians(loc2.longitude)
                        // Latitude and longitude are interpolated independently; the radian
                        // conversion is undone when the degrees are stored.
                        val latInterp = lat0 + frac * (lat1 - lat0)
                        val lonInterp = lon0 + frac * (lon1 - lon0)

                        val myLocation = Location("tunnel_gps")
                        myLocation.latitude = Math.toDegrees(latInterp)
                        myLocation.longitude = Math.toDegrees(lonInterp)
                        // The simulated fix keeps the speed the train entered with.
                        myLocation.speed = mSpeed.toFloat()
                        path.add(myLocation)
                    }
                }

            }
            // Picks the path point nearest the last real fix that is also nearer to it than to
            // previousLocation, that is, still ahead of the train.
            var min = Float.MAX_VALUE
            var closest: Int? = null
            for ((i, f) in path.withIndex()) {
                val loc = Location("")
                loc.latitude = f.latitude
                loc.longitude = f.longitude
                val distance = r.location.distanceTo(loc)
                if (distance < min && r.location.distanceTo(f) < r.previousLocation.distanceTo(f)) {
                    min = distance
                    closest = i
                }
            }

            Logger.i("TunnelController", "buildData closest approaching index is: $closest")
            closest?.let {
                if (it > -1 && it < path.size) {
                    // Dropping the points before the closest one starts the simulation from where
                    // the train already is; with no such point the whole path is kept.
                    path.subList(0, it).clear()
                }
            }


            t.value = path
            tunnelPath = t

            // Cancelling first keeps a single loop when tunnel mode is entered again; the loop
            // runs on the main dispatcher, calling onAction at once and then every 2000 ms.
            updates?.cancel()
            updates = CoroutineScope(Dispatchers.Main).launch {
                while (isActive) {
                    onAction()
                    delay(2000L)
                }
            }
            active = true
            viewModel.rideState.tunnelStateLive.value = true

        } else {
            active = false;
            viewModel.rideState.tunnelStateLive.value = false
            updates?.cancel()
            updates = null
            tunnelPath = null
        }
    }


}

/** The simulated positions still ahead in the tunnel, one for every 2 s of travel. */
class TunnelPath {
    /**
     * Consumed from the front by onAction; null until setInTunnel(true) fills it.
     */
    var value: ArrayList<Location>? = null
}

/** What the tunnel mode shows: the distance, time and speed left to the tunnel's end. */
data class TunnelProgress(val distance: String, val time: String, val speed: String)
