/*
 * Gives three untyped slots a role through the constructor and members used. The typed properties
 * read them as a binding and two adapters, and the kind constructor sets up a shared Boolean
 * LiveData with a reset timer. The two methods treat the slots as a last station key, or as a
 * guideline, container and fragment manager. Every accessor casts on use, so a slot read under the
 * wrong role fails only at that call.
 */
package app.vv.ui

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.databinding.VvActivityBindingBase
import app.stations.OwnerResetTask
import app.wellavik.SpoTrainPdfFragment
import app.model.rows.StationItem
import cz.melterel.etd.model.logger.Logger
import java.util.Timer
import java.util.concurrent.TimeUnit

/**
 * Holder with three untyped slots whose meaning depends on the constructor used:
 * station tracking (the GPS move controllers' approach tracker), the vehicle list's binding and its
 * two adapters (TrainDetailHolder), and map toggling (PDFActivity's
 * SPO side panel; the library parts merged in by the shrinker are in VVResourceHolderLibrary.kt).
 */
class VVResourceHolder() {
    var widget: Any? = null
    var data: Any? = null
    var extra: Any? = null

    /**
     * The argument order matches the typed properties below: the binding, the detail adapter, then
     * the normal adapter.
     */
    constructor(widget: Any?, data: Any?, extra: Any?) : this() {
        this.widget = widget
        this.data = data
        this.extra = extra
    }

    /**
     * This cast is non-null, so reading binding while widget is null fails, unlike the two
     * nullable adapter views below.
     */
    var binding: VvActivityBindingBase
        get() = widget as VvActivityBindingBase
        set(value) { widget = value }
    internal var adapterDetail: VvDetailAdapter?
        get() = data as VvDetailAdapter?
        set(value) { data = value }
    internal var adapterNormal: VvNormalAdapter?
        get() = extra as VvNormalAdapter?
        set(value) { extra = value }

    /**
     * Any kind other than 7 or 8 leaves widget and data null and puts a plain object in extra.
     */
    constructor(kind: Int) : this() {
        when (kind) {
            7 -> {
                val liveData = MutableLiveData<Boolean>()
                // Both slots hold the same LiveData instance.
                this.widget = liveData
                this.data = liveData
                // postValue lets this constructor run off the main thread. The false value arrives
                // later, on the main thread.
                liveData.postValue(false)
                val timer = Timer()
                this.extra = timer

                // Runs the task once after 12 hours
                timer.schedule(OwnerResetTask(this), 43200000L)
            }
            8 -> {
                this.widget = ""
                this.data = ""
                this.extra = ""
            }
            else -> {
                this.extra = Any()
            }
        }
    }

    /**
     * Logs only when the key differs from the one stored by the previous call, so keys A, A, B log
     * on the first and third calls.
     */
    fun updateTrainPosition(nearestStation: StationItem, distanceMeters: Int) {
        val stationId = nearestStation.key
        // Fails if widget holds anything but a String or null, such as the kind-7 LiveData or a
        // binding.
        if (widget as String? != stationId) {
            Logger.i("MoveGPSController", "Train is in range of station: " + nearestStation.columns.columnName.nameText + " distance is: " + distanceMeters + "m")
        }
        widget = stationId
    }

    /**
     * Only the guideline may be null. Data must be a FragmentContainerView and extra a
     * FragmentManager.
     */
    fun setMapVisible(aTrack: Boolean) {
        val fcvId = (data as FragmentContainerView).id
        val guideline = widget as Guideline?
        val fm = extra as FragmentManager
        
        if (aTrack) {
            Logger.i("MapControl", "Displaying map")
            guideline?.let {
                val lp = it.layoutParams as ConstraintLayout.LayoutParams
                // Reassigning layoutParams on the next line is what applies the new percent.
                lp.guidePercent = 0.6f
                it.layoutParams = lp
            }
            // Adding only when the tag is absent keeps repeated show calls from replacing the open
            // fragment.
            val existingFragment = fm.findFragmentByTag("PDF_FRAGMENT") as SpoTrainPdfFragment?
            if (existingFragment == null) {
                val newFragment = SpoTrainPdfFragment()
                val transaction = fm.beginTransaction()
                transaction.replace(fcvId, newFragment, "PDF_FRAGMENT")
                transaction.commit()
            }
        } else {
            Logger.i("MapControl", "Hiding map")
            guideline?.let {
                val lp = it.layoutParams as ConstraintLayout.LayoutParams
                lp.guidePercent = 1.0f
                it.layoutParams = lp
            }
            // Removes whatever fragment holds the tag, of any class. With none present, hiding
            // only moves the guideline.
            val existingFragment = fm.findFragmentByTag("PDF_FRAGMENT")
            if (existingFragment != null) {
                val transaction = fm.beginTransaction()
                transaction.remove(existingFragment)
                transaction.commit()
            }
        }
    }
}
