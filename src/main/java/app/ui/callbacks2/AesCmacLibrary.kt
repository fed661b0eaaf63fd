/*
 * Computes an AES-CMAC tag of up to 16 bytes, builds a key object with an output prefix, exposes
 * builder-style properties, and decides from nearby track points whether the ride reached a dead
 * end. The constructor derives two subkeys from the key once, and every call of a() uses them.
 * Every member shares keySpec, subkey1 and subkey2, and each reads them as the type it needs. So a
 * member works only on an instance whose fields were filled that way. evaluateTrackPoint takes the
 * last TUDU and the loaded points from an AesCmac holder, and throws DeadEndException when the
 * route forks close to the train.
 */
package app.ui.callbacks2

import android.location.Location
import android.util.Log
import app.ui.common.ComposeHelpers2
import cz.melterel.etd.model.logger.Logger
import app.route.TrackPointData
import track.DeadEndException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * Library code that the shrinker merged into AesCmac (Tink's AES-CMAC PRF and key builder, an
 * AutoValue builder's fields, draw parameters and track-point helpers) that nothing in the app
 * calls. Moved here from AesCmac as it stood in the first commit and left out of the build
 * (README): AesCmac keeps the three-slot holder that PictureActivity and the search screen use.
 */
abstract class AesCmacLibrary : w5.a_2 {

    /**
     * y5.x_2.a checks the key length before anything else. The base subkey is the encryption of 16
     * zero bytes, subkey1 is gfDouble of it, and subkey2 is gfDouble of subkey1, so subkey1 must
     * be set first.
     */
    @Throws(GeneralSecurityException::class)
    constructor(key: ByteArray) {
        y5.x_2.a(key.size)
        keySpec = SecretKeySpec(key, "AES")

        if (!q3.c_2.a(1)) {
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        val cipher: Cipher = y5.q_2.b.a.f("AES/ECB/NoPadding") as Cipher
        cipher.init(Cipher.ENCRYPT_MODE, keySpec as SecretKeySpec)
        val subkey = cipher.doFinal(ByteArray(BLOCK_SIZE))

        // Generate subkeys K_1 and K_2.
        subkey1 = ComposeHelpers2.gfDouble(subkey)
        subkey2 = ComposeHelpers2.gfDouble(subkey1 as ByteArray?)
    }

    @Throws(GeneralSecurityException::class)
    override fun a(data: ByteArray, outputLength: Int): ByteArray? {
        if (outputLength > BLOCK_SIZE) {
            throw InvalidAlgorithmParameterException("outputLength too large, max is " + BLOCK_SIZE + " bytes")
        }

        if (!q3.c_2.a(1)) {
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        val cipher: Cipher = y5.q_2.b.a.f("AES/ECB/NoPadding") as Cipher

        cipher.init(Cipher.ENCRYPT_MODE, keySpec as SecretKeySpec)
        val n =
            max(1.0, ceil(data.size.toDouble() / BLOCK_SIZE.toDouble())).toInt()
        val lastBlock: ByteArray?
        if (n * BLOCK_SIZE == data.size) {
            lastBlock =
                y5.i_2.F(
                    data,
                    (n - 1) * BLOCK_SIZE,
                    0,
                    subkey1 as ByteArray?,
                    BLOCK_SIZE
                )
        } else {
            val x = Arrays.copyOfRange(data, (n - 1) * BLOCK_SIZE, data.size)
            if (x.size >= BLOCK_SIZE) {
                throw IllegalArgumentException("x must be smaller than a block.")
            }
            val paddedData: ByteArray = Arrays.copyOf(x, BLOCK_SIZE)
            // The byte after the data is set to 0x80, and the rest of the block stays zero. For
            // example, 4 leftover bytes get 0x80 at index 4.
            paddedData[x.size] = 0x80.toByte() // padding
            lastBlock = y5.i_2.G(paddedData, subkey2 as ByteArray?)
        }

        // The first n - 1 blocks are chained: each is combined with the running value, starting
        // from zeros, and then encrypted. The last block gets the same treatment, and the result
        // is cut to outputLength, so 8 keeps the first 8 bytes.
        var x = ByteArray(BLOCK_SIZE)
        var i = 0
        while (i < n - 1) {
            val intermediate =
                y5.i_2.F(x, 0, i * BLOCK_SIZE, data, BLOCK_SIZE)
            x = cipher.doFinal(intermediate)
            i++
        }

        val intermediate = y5.i_2.G(lastBlock, x)
        val output: ByteArray? = cipher.doFinal(intermediate)
        return Arrays.copyOf(output, outputLength)
    }

    /**
     * Each missing field adds its name to the message, so an instance missing both throws "Missing
     * required properties: backendName priority".
     */
    fun build(): p3.j {
        var missing = ""
        if (keySpec == null) {
            missing += " backendName"
        }
        if (subkey2 == null) {
            missing += " priority"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return p3.j(
            keySpec as String, subkey1 as ByteArray?, subkey2 as m3.d_2?
        )
    }

    @Throws(GeneralSecurityException::class)
    fun buildKey(): t5.j {
        val parameters = keySpec as t5.p_2?
        val keyBytes = subkey1 as I3.l_2?
        if (parameters == null || keyBytes == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        if (parameters.b != (keyBytes.e as z5.a_2).a.size) {
            throw GeneralSecurityException("Key size mismatch")
        }

        // Figure out what kind of key we're dealing with, based on the parameters.
        val variant = parameters.d
        if (variant !== t5.o_2.e && subkey2 as Int? == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if (variant === t5.o_2.e && subkey2 as Int? != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        val noPrefix = ByteArray(0)
        var constantValueForComputation: ByteArray? = null
        // The variant t5.o_2.e gets an empty prefix. Variants d and c use lead byte 0, and variant
        // b uses 1, followed by the ID as 4 big-endian bytes. For example, b with ID 0x01020304
        // gives 01 01 02 03 04.
        if (variant === t5.o_2.e) {
            constantValueForComputation = noPrefix
        } else {
            var b: Byte
            if (variant === t5.o_2.d || variant === t5.o_2.c) {
                b = 0
            } else if (variant === t5.o_2.b) {
                b = 1
            } else {
                throw IllegalStateException("Unknown HmacParameters.Variant: " + (keySpec as t5.p_2).d)
            }
            constantValueForComputation =
                ByteBuffer.allocate(1 + Integer.BYTES).put(b).putInt((subkey2 as Int?)!!).array()
        }
        return t5.j(keySpec as t5.p_2?, z5.a_2.a(constantValueForComputation))
    }

    /**
     * mode, options, policy and timeout each read and write a field of subkey2's d, so subkey2
     * must already hold an r0.b_2.
     */
    var mode: d1.k_2
        get() = (subkey2 as r0.b_2).d.b
        set(`val`) {
            (subkey2 as r0.b_2).d.b = `val`
        }

    var options: p0.s_2
        get() = (subkey2 as r0.b_2).d.c
        set(`val`) {
            (subkey2 as r0.b_2).d.c = `val`
        }

    var keyMaterial: s0.c_2
        get() = subkey1 as s0.c_2
        set(keyMaterial) {
            subkey1 = keyMaterial
        }

    var policy: d1.b_2
        get() = (subkey2 as r0.b_2).d.a
        set(`val`) {
            (subkey2 as r0.b_2).d.a = `val`
        }

    fun setBackendName(backendName: String?) {
        // A null name throws at once instead of being stored; build reports a null keySpec as
        // missing backendName.
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        keySpec = backendName
    }

    var timeout: Long
        get() = (subkey2 as r0.b_2).d.d
        set(`val`) {
            (subkey2 as r0.b_2).d.d = `val`
        }

    companion object {
        private const val BLOCK_SIZE = 16
        /**
         * Both limits are in metres: a point counts as close under 300, and close enough to form a
         * fork under 200.
         */
        private const val CLOSEST_POINT = 300
        private const val DEAD_END_POINT_DIST = 200

        @JvmStatic
        fun evaluateTrackPoint(
            addressSearchViewModel: AesCmac,
            tudu: String?,
            trackPointsForClosestNeighbours: List<TrackPointData>,
            location: Location
        ) {
            if (tudu.isNullOrEmpty()) {
                Log.d("CurrentTrackPoint", "last TUDU not set - return")
                return
            }

            if ((addressSearchViewModel.subkey1 as String?).isNullOrEmpty()) {
                Log.d("CurrentTrackPoint", "last TUDU not set - return")
                return
            }

            if (tudu == addressSearchViewModel.subkey1) {
                Log.d("CurrentTrackPoint", "is same TUDU - $tudu")
                return
            }
            if (checkNeighborTracks(
                    addressSearchViewModel.subkey1 as String?,
                    addressSearchViewModel.keySpec as List<TrackPointData>,
                    tudu
                )
            ) {
                return
            }
            // Keeps points under 300 m from the location, nearest first. Distances are truncated
            // to whole metres.
            val closestTrackPoints =
                trackPointsForClosestNeighbours.map { trackPointData: TrackPointData ->
                    Pair(trackPointData, trackPointData.location.distanceTo(location).toInt())
                }
                    .sortedBy { (_, second) -> second }
                    .filter { (_, second) -> second < CLOSEST_POINT }
            var count = 0
            for (triple in closestTrackPoints) {
                Log.d(
                    "getClosestTrackPoints",
                    "Closest " + triple.first.point.tudu + " point  #" + count + ": " + triple.first + ", distance: " + triple.second
                )
                count++
            }

            val bearings: List<Float> =
                closestTrackPoints
                    .mapNotNull { triple ->
                        val track = triple.first
                        // Bearings are the direction of travel of each point's location, and points
                        // without a bearing are dropped.
                        if (track.location.hasBearing()) track.location.bearing else null
                    }

            // Points without a bearing drop out. The forks are tested only when at least two
            // bearings remain and some of them point more than 60° away from their mean.
            if (bearings.isEmpty() || bearings.size == 1 || areSameBearings(bearings)) {
                // without at least two differing bearings there is nothing to decide
                Log.d("CurrentTrackPoint", "areSameBearings return")
            } else {
                if (closestTrackPoints.isNotEmpty()) {
                    val lastTuduSet =
                        closestTrackPoints.none { (first) -> first.point.tudu == addressSearchViewModel.subkey1 }

                    // lastTuduSet is true when no close point belongs to the last TUDU. In that
                    // case the fork is only logged.
                    if (lastTuduSet) {
                        // there were are no track points from know tudu
                        Log.d("CurrentTrackPoint", "none contains last tudu ")
                    } else {
                        // from known tudu we know we can go multiple ways but all belong to the train
                        val knownTuduPoints =
                            closestTrackPoints.filter { (_, second) -> second < DEAD_END_POINT_DIST }
                                .map { it.first }
                                .distinctBy { it.point.tudu }
                        if (knownTuduPoints.size > 2) {
                            Logger.i("CurrentTrackPoint", "is dead end")
                            throw DeadEndException()
                        }
                    }
                } else {
                    Log.d("CurrentTrackPoint", "none contains last tudu ")
                }
            }
        }

        // Returns true when the two tudus follow each other in the loaded points.
        private fun checkNeighborTracks(lastTuDuString: String?, loadedPoints: List<TrackPointData>, tudu: String?): Boolean {
            // Consecutive repeats collapse, so the TUDUs A, A, B, B, C become [A, B, C]. The pair
            // (A, B) is then a neighbour pair in either order. Only adjacent repeats collapse, so
            // A, B, A stays as three entries.
            if (lastTuDuString != null) { // null check kvoli linteru, pred tym je uz kontrola ci nie je null
                val tudusWithDuplicateNeigs: MutableList<String?> = ArrayList()
                var lastTudu: String? = null
                for (trackPointData in loadedPoints) {
                    val trackTudu = trackPointData.point.tudu
                    if (trackTudu != null && trackTudu != lastTudu) {
                        tudusWithDuplicateNeigs.add(trackTudu)
                        lastTudu = trackTudu
                    }
                }
                var neighbors = false
                for (i in 0 until tudusWithDuplicateNeigs.size - 1) {
                    if (tudusWithDuplicateNeigs[i] == lastTuDuString && tudusWithDuplicateNeigs[i + 1] == tudu
                        || tudusWithDuplicateNeigs[i] == tudu && tudusWithDuplicateNeigs[i + 1] == lastTuDuString
                    ) {
                        neighbors = true
                        break
                    }
                }
                if (neighbors) {
                    Log.d(
                        "CurrentTrackPoint",
                        "isNeighbor " + lastTuDuString + " - " + tudu
                    )
                    return true
                }
            }
            return false
        }

        private fun areSameBearings(bearings: List<Float>): Boolean {
            // Takes the circular mean of the bearings from the summed sines and cosines. The
            // result is true when every bearing lies within 60° of that mean. For example, 0° and
            // 150° average to 75°, and each is 75° off, so this returns false.
            val radians =
                bearings.map { bearing: Float -> Math.toRadians(bearing.toDouble()) }

            var sumSin = 0.0
            for (rad in radians) {
                sumSin += sin(rad)
            }
            var sumCos = 0.0
            for (rad in radians) {
                sumCos += cos(rad)
            }
            val avgRad = atan2(sumSin, sumCos)
            val avgDeg = Math.toDegrees(avgRad)
            // atan2 yields −180° to 180°, so −30° becomes 330°.
            val avgNormalized = (avgDeg + 360) % 360
            val boolean = bearings.any { bearing ->
                var diff = (bearing - avgNormalized.toFloat() + 360) % 360
                // The difference is folded to the shorter way round, so 350° against 0° counts as
                // 10°.
                if (diff > 180) {
                    diff = 360 - diff
                }
                diff > 60
            }
            return !boolean
        }
    }
}
