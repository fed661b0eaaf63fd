/*
 * Library code that the shrinker merged into app.core2.MiscHelpers (Play measurement flags, a Tink
 * Mac engine, Compose typefaces and shapes, okhttp's ALPN protocol list, kotlinx.serialization's
 * JSON encoder internals, a protobuf byte copy, the simulation poller), moved out as it stood. Nothing
 * in the app calls it; it is not in the build.
 */
package app.core2

import app.profile.Protocol
import app.flow2.FlowFactory
import app.scope.ContextScope
import app.throttle.PeriodicPoller
import coroutines.CoroutineBuilders
import cz.melterel.etd.common.CompanyPermission
import cz.melterel.etd.common.simulation.SimulationViewModel
import bytes.Buffer
import scaling.ErrorPoster
import scaling.FloatPacking
import font.FontWeight
import font.FontStyleBits
import font.GenericFamily
import font.TypefaceFactory
import geometry.Offset
import geometry.Rect
import shape.PathFactory
import shape.RoundRectShape
import shape.ShapeResult
import density.Density
import density.DensityScale
import scroll.Overscroll
import jsoninternal.ExtendedJsonReader
import jsoninternal.JsonPools
import jsoninternal.JsonStreams
import jsoninternal.StreamingDecoder
import jsoninternal.WriteMode
import lexer.StringJsonReader
import json.JsonFormat
import writer.JsonWriter
import androidx.lifecycle.MutableLiveData as K_2
import android.graphics.Typeface
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.zzqn
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzrf
import com.google.android.gms.internal.measurement.zzrl
import com.google.android.gms.internal.measurement.z4_2
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.Arrays
import javax.crypto.Mac
import reporting.ResultReporter
import resolver.AliasResolver


/**
 * The type value picks the branch in getValue. The secondary constructor fixes it at 10, which
 * getValue handles in its else branch.
 */
class MiscHelpersLibrary(val type: Int) : ErrorPoster, TypefaceFactory, ResultReporter, PathFactory, AliasResolver {

    /**
     * Besides the objects created here, the constructor launches a PeriodicPoller bound to this
     * object on the given scope. The callback argument is not read.
     */
    constructor(scope: ContextScope, callback: SimulationViewModel) : this(10) {
        FlowFactory.create(null)
        K_2<Any>()
        K_2<Any>()
        K_2(50)
        ArrayList<Any>()
        CoroutineBuilders.launch(scope, null, null, PeriodicPoller(this, null), 3)
    }

    override fun getValue(): Any {
        // Types 12 to 18 each read their own value; any other type, including 10, takes the else
        // branch.
        when (type) {
            12 -> {
                return zzow.zzb()
            }
            13 -> {
                return zzow.zzr()
            }
            14 -> {
                return zzrf.zza()
            }
            15 -> {
                return zzow.zzav()
            }
            16 -> {
                z4_2.e.get()
                return B4_2.c.a() as Boolean
            }
            17 -> {
                return zzow.zzad().toInt()
            }
            18 -> {
                return zzrl.zze()
            }
            else -> {
                return zzqn.zzc()
            }
        }
    }

    fun b(offset: Int, size: Int, data: ByteArray): ByteArray {
        // Returns a new array of size bytes starting at offset. copyOfRange throws when offset is
        // negative or past data.size, and pads with zeros when offset plus size runs past the end.
        return Arrays.copyOfRange(data, offset, size + offset)
    }

    override fun computeScale(srcSize: Long, dstSize: Long): Long {
        // Both axes get the same factor, the destination height over the source height, packed
        // into one Long. Heights of 200 over 100 give 2.0 for x and y.
        val sx = Offset.height(dstSize) / Offset.height(srcSize)
        val sy = sx
        return FloatPacking.pack(sx, sy)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createInstance(s: String, provider: Provider?): Any {
        // With a null provider, the platform picks the first provider that has the algorithm;
        // otherwise only the given provider is asked. Either way an unknown name throws
        // NoSuchAlgorithmException.
        return if (provider == null) Mac.getInstance(s) else Mac.getInstance(s, provider)
    }

    override fun createSansSerif(family: GenericFamily, k: FontWeight, i: Int): Typeface {
        val name = "sans-serif"
        // The family argument is not read; each call uses the sans-serif name.
        val typeface = createTypeface(name, k, i)
        return typeface
    }

    override fun createDefault(k: FontWeight, i: Int): Typeface {
        val typeface = createTypeface(null, k, i)
        return typeface
    }

    override fun createBounds(l: Long, k: DensityScale, b: Density): ShapeResult {
        val f = Overscroll.amount
        val cornerRadiusPx = b.toPx(f)
        // The rectangle reaches past the top and bottom by the overscroll amount converted to
        // pixels, and spans the full packed width of l.
        return RoundRectShape(
            Rect(
                left = 0.0.toFloat(),
                top = -cornerRadiusPx,
                right = Offset.width(l),
                bottom = Offset.height(l) + cornerRadiusPx
            )
        )
    }

    companion object {
        var instance: MiscHelpers? = null

        /**
         * True only when java.vm.name is exactly Dalvik; a missing property gives false.
         */
        fun isDalvik(): Boolean {
            return "Dalvik".equals(System.getProperty("java.vm.name"))
        }


        /**
         * Produces a length-prefixed byte string. Two kept values of lengths 8 and 2 give 12 bytes
         * in all, in list order.
         */
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val result = Buffer()
            for (protocol in filterProtocols(protocols)) {
                // Each protocol is written as its length followed by its text.
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            return result.readByteArray(result.size)
        }

        fun filterProtocols(protocols: List<Protocol>): ArrayList<String> {
            // Keeps the order, drops only HTTP_1_0, and collects each remaining protocol's value
            // string.
            return protocols
                .filter { it != Protocol.HTTP_1_0 }
                .mapTo(ArrayList()) { it.value }
        }

        fun createTypeface(s: String?, k: FontWeight, i: Int): Typeface {
            // With no style bits set, normal weight and no or an empty family name, the shared
            // Typeface.DEFAULT is returned as it is.
            if (FontStyleBits.isEqual(i, 0) && k == FontWeight.Normal && (s == null || s.length == 0)) {
                return Typeface.DEFAULT
            }
            val baseTypeface: Typeface
            if (s == null) {
                baseTypeface = Typeface.DEFAULT
            } else {
                // A family name, even an empty one when other settings differ, is resolved by name
                // with style 0.
                baseTypeface = Typeface.create(s, 0)
            }
            // This Typeface.create overload needs API 28. Italic is true only when the style bits
            // equal 1.
            val result = Typeface.create(
                baseTypeface,
                k.weight,
                FontStyleBits.isEqual(i, 1)
            )
            return result
        }

        fun encodeCompanyPermission(value: CompanyPermission): String {
            var result: String
            val json = JsonFormat.Default
            val sourceKey = CompanyPermission.serializer()
            val enc = JsonWriter(3)
            // Reuse a pooled char buffer when one is available.
            val pool = JsonPools.charArrays
            var chars: CharArray? = null
            // The lock is held only while the last pooled array is taken and its length is taken
            // off totalSize. When the pool is empty, a fresh 128-char array is used.
            synchronized(pool) {
                val arrays = pool.arrays
                chars = null
                val taken = (if (arrays.isEmpty()) null else arrays.removeLast()) as CharArray?
                if (taken != null) {
                    pool.totalSize -= taken.size
                    chars = taken
                }
            }
            enc.buffer = chars ?: CharArray(128)
            try {
                JsonStreams.encodeToWriter(json, enc, sourceKey, value)
                result = enc.toString()
            } finally {
                // The text has already been read out when recycle runs, and being in finally,
                // recycle runs even when encoding throws.
                enc.recycle()
            }
            return result
        }

        fun decodeCompanyPermission(value: String): CompanyPermission? {
            val json = JsonFormat.Default
            val sourceKey = CompanyPermission.serializer()
            // With extendedSyntax off the plain StringJsonReader is used; with it on,
            // ExtendedJsonReader reads the same text.
            val parser: StringJsonReader =
                if (!json.configuration.extendedSyntax) StringJsonReader(value) else ExtendedJsonReader(value)
            val dec = StreamingDecoder(
                json,
                WriteMode.OBJ,
                parser,
                sourceKey.descriptor,
                null
            )
            val res = dec.decodeSerializable(sourceKey)
            // Token code 10 is the only one accepted after the object. Any other token reaches
            // StringJsonReader.fail with a message quoting the character just before the reader's
            // position.
            if (parser.nextToken() == 10) {
                return res as CompanyPermission?
            } else {
                val message =
                    "Expected EOF after parsing, but had ${(parser.source as String)[parser.position - 1]} instead"
                StringJsonReader.fail(parser, message, 0, null, 6)
                throw NullPointerException()
            }
        }
    }
}
