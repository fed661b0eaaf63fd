// Stand-in for the device's Android Keystore (a hardware-backed key store that Robolectric lacks).
// install() registers an in-memory JCA provider under the name "AndroidKeyStore": a KeyStore that holds
// the keys by alias and an AES KeyGenerator that takes a KeyGenParameterSpec and stores the key under the
// spec's alias. Ciphers then run on the JDK's own AES/GCM with those keys.
package stubs.keystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Registers, at most once, an in-memory provider whose KeyStore and AES KeyGenerator share one map
 * of alias to key and creation date.
 */
object AndroidKeyStoreStandIn {
    internal val keys = ConcurrentHashMap<String, Pair<Key, Date>>()

    fun install() {
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "In-memory Android Keystore stand-in") {
            init {
                put("KeyStore.AndroidKeyStore", StandInKeyStore::class.java.name)
                put("KeyGenerator.AES", StandInAesKeyGenerator::class.java.name)
            }
        })
    }
}

class StandInKeyStore : KeyStoreSpi() {
    private val keys get() = AndroidKeyStoreStandIn.keys
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]?.first
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
    override fun engineGetCertificate(alias: String): Certificate? = null
    override fun engineGetCreationDate(alias: String): Date? = keys[alias]?.second
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
        keys[alias] = key to Date()
    }
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
        throw KeyStoreException("an encoded key cannot be imported: its encoding is unknown")
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
        throw KeyStoreException("this key store holds secret keys only")
    override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
    override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
    override fun engineSize() = keys.size
    override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
    override fun engineIsCertificateEntry(alias: String) = false
    override fun engineGetCertificateAlias(cert: Certificate): String? = null
    // As on a device: the keys never leave the key store.
    override fun engineStore(stream: OutputStream?, password: CharArray?) =
        throw UnsupportedOperationException("the key store cannot be written to a stream")
    override fun engineLoad(stream: InputStream?, password: CharArray?) =
        require(stream == null) { "the key store loads from no stream" }
}

class StandInAesKeyGenerator : KeyGeneratorSpi() {
    private var spec: KeyGenParameterSpec? = null
    private var random: SecureRandom = SecureRandom()

    override fun engineInit(random: SecureRandom) {
        throw IllegalStateException("the Android Keystore needs a KeyGenParameterSpec")
    }
    override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
        spec = params as KeyGenParameterSpec
        if (random != null) this.random = random
    }
    override fun engineInit(keysize: Int, random: SecureRandom) = engineInit(random)

    override fun engineGenerateKey(): SecretKey {
        val spec = checkNotNull(spec) { "not initialised" }
        val key = KeyGenerator.getInstance("AES").apply {
            // An unset key size gives 256 bits here, whereas the Android Keystore makes AES keys
            // of 128 bits by default.
            init(if (spec.keySize > 0) spec.keySize else 256, random)
        }.generateKey()
        // Only the spec's alias and key size are used here; the purposes, block modes and
        // user-authentication demands that the Android Keystore enforces are ignored.
        AndroidKeyStoreStandIn.keys[spec.keystoreAlias] = key to Date()
        return key
    }
}
