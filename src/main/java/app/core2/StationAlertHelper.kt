/*
 * Bundles several unrelated callbacks behind one class whose integer kind picks the behaviour of
 * get(). Instance methods read a configuration value, parse an EC private key into a key pair, and
 * answer task callbacks. The companion validates a view tree, builds edge-to-edge gradients,
 * decides a station's alert level from ride data, and hands out one lazily created shared
 * instance. Apart from that instance, the only state is the kind fixed at construction.
 */
package app.core2

import alerts.AlertLevel
import alerts.RideData
import algs.AlgorithmSpec
import algs.PublicKeyInfo
import android.animation.ValueAnimator
import android.location.Location
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.rows.StationItem
import asn1.BitString
import asn1.SearchUiState
import com.google.android.gms.internal.measurement.F4_2
import com.google.android.gms.internal.measurement.H4_2
import com.google.android.gms.internal.measurement.S4_2
import com.google.android.gms.internal.measurement.U4_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.e5
import com.google.android.gms.internal.measurement.g5
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.w4_2
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import eckeys.EcPrivateKeyData
import errors.ErrorPoster
import graphics.GradientBrush
import keys.KeyParseException
import keys.ParsedKeyPair
import keys.PrivateKeyParser
import oids.KeyOids
import pkcs.PrivateKeyRecord
import providers.ValueProvider
import reporting.ResultReporter
import tasks.ResultContinuation
import tasks.ResultTask
import tasks.SuccessCallback
import tasks.TaskHandle
import taskutil.AssetHolder
import util.ResultUtils
import views.ViewLookup
import java.io.IOException

/**
 * kind is fixed at construction and read only by get(). The secondary constructor uses 10, bind
 * uses 13 and getInstance uses 1, and all three fall through to the else branch of get().
 */
class StationAlertHelper(@JvmField val kind: Int) :
    ResultContinuation, SuccessCallback, PrivateKeyParser, ValueProvider, ResultReporter {

    /**
     * Both arguments are ignored; the object always gets kind 10.
     */
    constructor(values: IntArray, animator: ValueAnimator) : this(10)

    /**
     * Reads the flag value selected by [kind].
     */
    override fun get(): Any? {
        // In every branch the first call's result is only cast and then dropped. The value
        // returned is the second call's result cast to the branch's type, so a value of another
        // type throws ClassCastException.
        return when (kind) {
            17 -> {
                u4_2.e.get() as w4_2
                w4_2.c.a() as Boolean
            }
            18 -> {
                W3_2.e.get() as Y3_2
                Y3_2.K.a() as Long
            }
            19 -> {
                W3_2.e.get() as Y3_2
                Y3_2.S.a() as Long
            }
            20 -> {
                W3_2.e.get() as Y3_2
                (Y3_2.m.a() as Long).toInt()
            }
            21 -> {
                W3_2.e.get() as Y3_2
                Y3_2.v.a() as String?
            }
            22 -> {
                S4_2.e.get() as U4_2
                U4_2.a.a() as Boolean
            }
            23 -> {
                F4_2.e.get() as H4_2
                H4_2.a.a() as Boolean
            }
            24 -> {
                e5.e.get() as g5
                g5.a.a() as Boolean
            }
            else -> {
                b4_2.e.get() as d4_2
                d4_2.a.a() as Boolean
            }
        }
    }

    /**
     * Ignores the poster and always returns null.
     */
    fun process(poster: ErrorPoster?): Any? {
        return null
    }

    override fun onSuccess(result: Any?): ResultTask {
        // The cast accepts only null or a Void. The returned task is already complete with the
        // value true.
        result as Void?
        return AssetHolder.completed(true)
    }

    /**
     * Parses an EC private key structure and, when present, its embedded public key.
     */
    override fun parsePrivateKey(bytes: ByteArray): ParsedKeyPair {
        try {
            // When from returns null, keyData stays null and the !! below throws, which the
            // generic catch turns into a KeyParseException.
            val sequence = SearchUiState.from(bytes)
            val keyData: EcPrivateKeyData?
            if (sequence != null) {
                val keySequence = SearchUiState.from(sequence)
                keyData = EcPrivateKeyData()
                keyData.sequence = keySequence
            } else {
                keyData = null
            }
            // The algorithm is always the EC public-key OID, with tagged element 0 of the key
            // structure as its parameters.
            val algorithmOid = KeyOids.ecPublicKey
            val parameters = keyData!!.taggedValue(0, -1)
            val algorithm = AlgorithmSpec(algorithmOid, parameters)
            val privateKey = PrivateKeyRecord(algorithm, keyData, null, null)
            // Tagged element 1 is optional. When present, its bit-string bytes become a public key
            // sharing the same algorithm; otherwise the pair carries a null public key. The
            // element is looked up twice, once for the check and once for the bytes.
            if (keyData.taggedValue(1, 3) as BitString? != null) {
                val publicKeyBytes = (keyData.taggedValue(1, 3) as BitString).bytes()
                val publicKey = PublicKeyInfo(algorithm, publicKeyBytes)
                return ParsedKeyPair(publicKey, privateKey)
            }
            return ParsedKeyPair(null, privateKey)
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            val message = "problem creating EC private key: " + e.toString()
            throw KeyParseException(message, e)
        }
    }

    override fun onComplete(task: TaskHandle): Any? {
        // A failed task is only logged with its failure; success and failure both return null.
        if (!task.succeeded()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.failure())
        }
        return null
    }

    companion object {
        /**
         * Tag for the Logger messages written by getStationObligation.
         */
        private val TAG = "GetStationObligation"
        /**
         * Set once by getInstance and never cleared.
         */
        private var sInstance: StationAlertHelper? = null

        /**
         * Checks that the required child views exist and returns the matching variant.
         */
        @JvmStatic
        fun bind(view: View): StationAlertHelper {
            // id always holds the view being checked, so the exception names the first missing
            // one: with divider49 present but textView15 absent, the message reports textView15.
            var id = R.id.divider49
            if (ViewLookup.findChild<View>(view, R.id.divider49) != null) {
                id = R.id.textView15
                if (ViewLookup.findChild<TextView>(view, R.id.textView15) != null) {
                    // The root must be a ConstraintLayout or this cast throws; a match yields kind
                    // 13.
                    view as ConstraintLayout
                    return StationAlertHelper(13)
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Creates a left-to-right gradient over the given colors.
         */
        @JvmStatic
        fun createHorizontalRange(list: List<*>): GradientBrush {
            val start = ResultUtils.packOffset(0.0f, 0.0f)
            // An infinite end x makes the gradient reach across whatever width it is drawn over;
            // the vertical variant does the same along y.
            val end = ResultUtils.packOffset(Float.POSITIVE_INFINITY, 0.0f)
            return GradientBrush(list, start, end, 0)
        }

        /**
         * Creates a top-to-bottom gradient over the given colors.
         */
        @JvmStatic
        fun createVerticalRange(list: List<*>): GradientBrush {
            val start = ResultUtils.packOffset(0.0f, 0.0f)
            val end = ResultUtils.packOffset(0.0f, Float.POSITIVE_INFINITY)
            return GradientBrush(list, start, end, 0)
        }

        /**
         * Determines the obligation level (alert, warning, or none) for a station.
         */
        @JvmStatic
        fun getStationObligation(station: StationItem, rideData: RideData): AlertLevel {
            // Stations without a pending alert, or whose alert is already active, always get NONE.
            if (!station.isAlertPending || station.isAlertActive) {
                return AlertLevel.NONE
            }
            val location: Location = rideData.location
            val distanceFromStation: Int = station.distanceTo(location)
            val isMovingAway: Boolean = station.isMovingAway(location, rideData.previousLocation)
            val speedInKmPerHour: Int = rideData.speed
            // ALERT needs all three conditions: moving away from the station, speed above 10 and
            // distance beyond the station's alarm distance. For example, speed 30, distance 900
            // and alarm distance 500 give ALERT.
            if (isMovingAway) {
                val distanceToAlarm = station.alertDistances.distanceToAlarm
                if (speedInKmPerHour > 10 && distanceFromStation > distanceToAlarm) {
                    Logger.i(TAG, "speed: $speedInKmPerHour > 10  distanceFromStation > distanceToAlarm distance: $distanceFromStation")
                    return AlertLevel.ALERT
                }
            }
            // This check runs whether or not the rider is moving away: speed 5 at distance 150
            // gives WARNING. A speed of exactly 10 satisfies neither speed test, so it always ends
            // in NONE.
            if (speedInKmPerHour < 10 && distanceFromStation < 200) {
                Logger.i(TAG, "speedInKmPerHour < 10  distanceFromStation < 200 distance: $distanceFromStation")
                return AlertLevel.WARNING
            }
            return AlertLevel.NONE
        }


        /**
         * Gets or creates the singleton instance of StationAlertHelper.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): StationAlertHelper {
            // Synchronized, so concurrent first calls still create just one instance, with kind 1.
            if (Companion.sInstance == null) {
                Companion.sInstance = StationAlertHelper(1)
            }
            return Companion.sInstance!!
        }
    }
}
