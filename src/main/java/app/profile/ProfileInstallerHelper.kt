/*
 * Collects several unrelated helpers in one class, whose constructor kind decides which stored
 * value getFlagValue reads. reportResult and reportCompressed turn profile-install result codes
 * into log lines. createKeyPairGenerator and getSignatures wrap platform security lookups.
 * getCipherSuite and createCipherSuite both fill the shared CipherSuite.INSTANCES map. The
 * top-level functions strip response bodies, filter header names and merge or flag A3_2 maps, and
 * the companion re-exposes them as static methods for Java callers.
 */
package app.profile

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Log
import androidx.appcompat.app.`ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0`
import app.alias.AliasResolver
import app.common.ProviderFactory
import app.common.ResultReporter
import app.flags.StateListener
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.M4_2
import com.google.android.gms.internal.measurement.O4_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.z4_2
import java.io.Serializable
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider

/**
 * Builds a new suite and stores it under s, replacing any entry already cached for that name, so
 * later getCipherSuite calls return this instance.
 */
fun createCipherSuite(helper: ProfileInstallerHelper?, s: String): CipherSuite {
    val k = CipherSuite(s)
    CipherSuite.INSTANCES[s] = k
    return k
}
/**
 * Returns null for null input and the same instance when there is no body; otherwise it returns a
 * rebuilt copy whose body is null.
 */
fun stripBody(response: Response2?): Response2? {
    var result = response
    if (result?.body != null) {
        val s = result.newBuilder()
        s.body = null
        result = s.build()
    }
    return result
}
/**
 * The match ignores case, so "keep-alive" or "te" yield false, while a name such as "Content-Type"
 * yields true.
 */
fun isEndToEndHeader(s: String): Boolean {
    return (!"Connection".equals(s, ignoreCase = true)
            && !"Keep-Alive".equals(s, ignoreCase = true)
            && !"Proxy-Authenticate".equals(s, ignoreCase = true)
            && !"Proxy-Authorization".equals(s, ignoreCase = true)
            && !"TE".equals(s, ignoreCase = true)
            && !"Trailers".equals(s, ignoreCase = true)
            && !"Transfer-Encoding".equals(s, ignoreCase = true)
            && !"Upgrade".equals(s, ignoreCase = true))
}
@Suppress("UNCHECKED_CAST")
fun putAllFrom(o: Any?, o1: Any?): A3_2<*, *> {
    val map3 = o as A3_2<Any?, Any?>
    val map = o1 as A3_2<Any?, Any?>

    if (!map.isEmpty()) {
        // An immutable target is replaced by a mutable copy before merging.
        val map2 = if (map3.d) map3 else (if (map3.isEmpty()) A3_2<Any?, Any?>() else A3_2<Any?, Any?>(map3).also { it.d = true })
        map2.b()
        return if (!map.isEmpty()) { map2.putAll(map); map2 } else map2
    }
    return map3
}
/**
 * Ends by throwing NoSuchMethodError unless the call before it throws first.
 */
fun unsupportedOperation(o: Any?) {
    `ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0`.m(o)
    throw NoSuchMethodError()
}
/**
 * Returns quietly for an empty map; for any non-empty map it throws NoSuchMethodError once the
 * first entry is reached.
 */
fun checkFirstEntry(o: Any?, o1: Any?) {
    val a3 = castMap(o)
    `ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0`.m(o1)
    if (a3.isEmpty()) return
    val iterator = a3.entries.iterator()
    if (iterator.hasNext()) { iterator.next(); throw NoSuchMethodError() }
}
/**
 * Returns a fresh empty map when A3_2.e is empty, or else a copy of it with d set to true.
 */
fun copyDefault(): A3_2<*, *> {
    return if (A3_2.e.isEmpty()) A3_2<Any?, Any?>()
    else (A3_2<Any?, Any?>(A3_2.e).also { it.d = true })
}
fun markImmutable(o: Any?) {
    (o as A3_2<*, *>).d = false
}
fun castMap(o: Any?): A3_2<*, *> {
    return o as A3_2<*, *>
}
/**
 * True exactly when the d flag is false, which is the state markImmutable leaves a map in.
 */
fun isImmutable(o: Any?): Boolean {
    return !castMap(o).d
}
open class ProfileInstallerHelper(@JvmField val kind: Int) : ProviderFactory, ResultReporter, StateListener,
    AliasResolver {
    /**
     * Each branch first casts the holder read from W3_2.e, z4_2.e or M4_2.e, and any unlisted
     * kind, including 0, falls through to the O4_2 value.
     */
    override fun getFlagValue(): Any {
        when (kind) {
            // The stored Long is narrowed to Int, so 5000000000 would come back as 705032704.
            18 -> { W3_2.e.get() as Y3_2; return (Y3_2.U.a() as Long).toInt() }
            12 -> { W3_2.e.get() as Y3_2; return Y3_2.j.a() as String }
            15 -> { W3_2.e.get() as Y3_2; return Y3_2.f.a() as String }
            17 -> { W3_2.e.get() as Y3_2; return Y3_2.z.a() as String }
            14 -> { W3_2.e.get() as Y3_2; return Y3_2.d.a() as Long }
            13 -> { W3_2.e.get() as Y3_2; return Y3_2.J.a() as Long }
            16 -> { z4_2.e.get() as B4_2; return B4_2.a.a() as Boolean }
            else -> { M4_2.e.get() as O4_2; return O4_2.a.a() as Boolean }
        }
    }

    /**
     * Codes outside the listed ones, such as 9, are logged with an empty message.
     */
    override fun reportResult(i: Int, serializable: Serializable?) {
        val s = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"; 2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"; 4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"; 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"; 8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"; 11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only not-found, IO and parse failures go to the error log with a cause, so serializable
        // must then be a Throwable or null, or the cast throws ClassCastException.
        if (i == 6 || i == 7 || i == 8) Log.e("ProfileInstaller", s, serializable as Throwable?)
        else Log.d("ProfileInstaller", s)
    }

    override fun findAlias(s: String, s1: String): String? = null

    /**
     * A null provider searches all installed providers; otherwise only the given provider is
     * asked, and it throws NoSuchAlgorithmException if it lacks the algorithm.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyPairGenerator(s: String, provider: Provider?): KeyPairGenerator {
        return if (provider == null) KeyPairGenerator.getInstance(s)
        else KeyPairGenerator.getInstance(s, provider)
    }
    @Synchronized
    fun getCipherSuite(javaName: String): CipherSuite {
        val map = CipherSuite.INSTANCES
        var k = map[javaName]
        if (k == null) {
            // Try the same suite under the alternate TLS_/SSL_ prefix.
            val s = when {
                javaName.startsWith("TLS_") -> "SSL_" + javaName.substring(4)
                javaName.startsWith("SSL_") -> "TLS_" + javaName.substring(4)
                else -> javaName
            }
            // For a missing "TLS_RSA_WITH_NULL_MD5", "SSL_RSA_WITH_NULL_MD5" is tried next; if
            // that is absent too, a new suite keeps the requested name, and either result is
            // cached under the requested name so the next call hits directly.
            k = map[s] ?: CipherSuite(javaName)
            map[javaName] = k
        }
        return k
    }
    /**
     * 64 is PackageManager.GET_SIGNATURES, and an unknown package name raises
     * NameNotFoundException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, s: String): Array<Signature>? {
        return manager.getPackageInfo(s, 64).signatures
    }
    override fun reportCompressed() { Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED") }

    companion object {
        @JvmStatic fun checkFirstEntry(o: Any?, o1: Any?) = app.profile.checkFirstEntry(o, o1)
        @JvmStatic fun copyDefault() = app.profile.copyDefault()
        @JvmStatic fun markImmutable(o: Any?) = app.profile.markImmutable(o)
        @JvmStatic fun isImmutable(o: Any?) = app.profile.isImmutable(o)
        @JvmStatic fun unsupportedOperation(o: Any?) = app.profile.unsupportedOperation(o)
        @JvmStatic fun castMap(o: Any?) = app.profile.castMap(o)
        @JvmStatic fun createCipherSuite(o: ProfileInstallerHelper?, s: String) = app.profile.createCipherSuite(o, s)
        @JvmStatic fun stripBody(o: Response2?) = app.profile.stripBody(o)
        @JvmStatic fun isEndToEndHeader(s: String) = app.profile.isEndToEndHeader(s)
        @JvmStatic fun putAllFrom(o: Any?, o1: Any?) = app.profile.putAllFrom(o, o1)
    }
}
