/*
 * Builds the OkHttp clients used by the network layer, all with the platform's default server
 * trust. One client adds header, logging, session and company interceptors. Another presents a
 * client certificate for mutual TLS: getETDOkHttpClient opens every .p12 file from external
 * storage through loadClientCertificates, getKeyStore picks the first one still unexpired, and
 * getSSLContext turns it into key managers. The caller of loadClientCertificates owns the opened
 * streams and must close them. A third client has no interceptors, no client certificate and
 * shorter timeouts.
 */
package cz.melterel.etd.model.network.api

import android.annotation.SuppressLint
import android.os.Environment
import android.util.Log
import cz.melterel.etd.model.database.tables.SessionManager
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.interceptors.AddCompany
import cz.melterel.etd.model.network.interceptors.AuthEvmerioInterceptor
import cz.melterel.etd.model.network.interceptors.AuthInterceptor
import cz.melterel.etd.model.network.interceptors.LoggingInterceptor
import cz.melterel.etd.model.network.interceptors.UserAgentInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import app.registration2.PreferencesHolder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Application interceptors run in the order added, so each one sees the request as changed by
 * those added before it; the redirect interceptor, when present, runs last.
 */
fun getEvmerioOkHttpClient(
    manager: SessionManager? = null,
    companyPrefs: PreferencesHolder,
): OkHttpClient {
    return try {
        val builder: OkHttpClient.Builder = OkHttpClient().newBuilder()

        builder.connectTimeout(120, TimeUnit.SECONDS)
        builder.readTimeout(120, TimeUnit.SECONDS)
        builder.writeTimeout(120, TimeUnit.SECONDS)
        builder.addInterceptor(UserAgentInterceptor())
        builder.addInterceptor(LoggingInterceptor())
        manager?.let {
            // Without a SessionManager no auth interceptor is added, so requests go out without
            // whatever that interceptor attaches.
            builder.addInterceptor(AuthEvmerioInterceptor(it))
        }
        builder.addInterceptor(AddCompany(companyPrefs))
        // Every Retrofit service of the app uses this client: the system property "etd.server"
        // (e.g. http://127.0.0.1:8080/) sends their calls to that server instead of the fixed hosts.
        System.getProperty("etd.server")?.toHttpUrlOrNull()?.let { server ->
            builder.addInterceptor { chain ->
                val url = chain.request().url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }

        val builder1 = builder.build()

        builder1
    } catch (e: GeneralSecurityException) {
        Log.e("/getDefSSLSocketFactory", "GeneralSecurityException :${e.message}")
        throw AssertionError()
    } catch (e: java.io.FileNotFoundException) {
        Log.e("/getDefSSLSocketFactory", "Certificate not found :${e.message}")
        OkHttpClient()
    } catch (e: java.io.IOException) {
        Log.e("/getDefSSLSocketFactory", "IOException :${e.message}")
        OkHttpClient()
    }
}

@Synchronized
fun getETDOkHttpClient(manager: SessionManager? = null): OkHttpClient {
    return try {
        val trustManagers = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers
        // A failed check throws IllegalStateException, which none of the catch blocks below
        // handle, so it reaches the caller.
        check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
            "Unexpected default trust managers:" + Arrays.toString(trustManagers)
        }
        val x509TrustManager = trustManagers[0] as X509TrustManager

        // Null comes back only when the directory exists but cannot be listed; a missing directory
        // gives an empty list, which getKeyStore turns into null below.
        val fileStreams: List<FileInputStream> = loadClientCertificates()
            ?: run {
                Logger.e("/getDefaultSSLSocketFactory", "No certificate found")
                return OkHttpClient()
            }

        val keyStore: KeyStore = (try {
            getKeyStore(fileStreams)
        } finally {
            // Every stream is closed whether getKeyStore returns or throws; runCatching keeps one
            // failed close from skipping the rest.
            fileStreams.forEach { runCatching { it.close() } }
        }) ?: run {
            Logger.e("/getDefaultSSLSocketFactory", "No certificate found")
            return OkHttpClient()
        }

        val sslContext: SSLContext = getSSLContext(keyStore)
        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

        val builder: OkHttpClient.Builder = OkHttpClient().newBuilder()

        builder.connectTimeout(120, TimeUnit.SECONDS)
        builder.readTimeout(120, TimeUnit.SECONDS)
        builder.writeTimeout(120, TimeUnit.SECONDS)

        builder.sslSocketFactory(sslSocketFactory, x509TrustManager)

        builder.addInterceptor(UserAgentInterceptor())
        builder.addInterceptor(LoggingInterceptor())
        manager?.let {
            builder.addInterceptor(AuthInterceptor(it))
        }

        val builder1 = builder.build()

        builder1
    } catch (e: GeneralSecurityException) {
        Log.e("/getDefSSLSocketFactory", "GeneralSecurityException :${e.message}")
        // Security failures while loading the key store or building the SSL context abort with an
        // AssertionError instead of returning a client.
        throw AssertionError()
    } catch (e: java.io.FileNotFoundException) {
        Log.e("/getDefSSLSocketFactory", "Certificate not found :${e.message}")
        OkHttpClient()
    } catch (e: java.io.IOException) {
        Log.e("/getDefSSLSocketFactory", "IOException :${e.message}")
        OkHttpClient()
    }
}

@Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
fun getKeyStore(allCertificates: List<FileInputStream?>): KeyStore? {
    for (it in allCertificates) {
        if (it == null) {
            Logger.e("/getKeyStore", "Certificate is null- continue")
            continue
        }

        val ks: KeyStore = KeyStore.getInstance("PKCS12").apply {
            // The empty password must match how the .p12 files were exported, or load throws.
            load(it, "".toCharArray())
        }

        val aliases: Enumeration<String> = ks.aliases()
        while (aliases.hasMoreElements()) {
            val c: Certificate = ks.getCertificate(aliases.nextElement())
            val cert = c as X509Certificate
            // The expiry time minus the current time, in milliseconds, must be positive: a
            // certificate expiring one second from now gives 1000 and is accepted.
            if (cert.notAfter.time - Date().time > 0) {
                Logger.i("/getKeyStore", "Found valid certificate ${it.channel}")
                return ks
            }
            Logger.i("/getKeyStore", "Certificate not valid")
        }
    }
    return null
}


@Throws(NoSuchAlgorithmException::class, KeyStoreException::class, UnrecoverableKeyException::class, KeyManagementException::class)
fun getSSLContext(keyStore: KeyStore): SSLContext{
    // Key manager factory for the client key store
    val kmf = KeyManagerFactory.getInstance("X509")

    // The same empty password is used to recover the private keys, so it has to match each key
    // entry's password too.
    kmf.init(keyStore, "".toCharArray())

    // The key managers are given to the SSL context
    val keyManagers = kmf.keyManagers
    val sslContext: SSLContext = SSLContext.getInstance("TLS")
    // Null trust managers and random source make the provider use its defaults.
    sslContext.init(keyManagers, null, null)
    return sslContext
}

@Throws(
    FileNotFoundException::class,
)
/**
 * Lists only the top level of MDMS under external storage, in its Documents folder, and opens each
 * file whose name ends in ".p12" (case-sensitive). listFiles order is not guaranteed, so when
 * several certificates are valid, which one wins can vary.
 */
fun loadClientCertificates(): List<FileInputStream>? {

    var file: File

    val available: MutableList<FileInputStream> = ArrayList()
    val strDocuments = Environment.getExternalStorageDirectory().toString() + "/MDMS/Documents"
    file = File(strDocuments)
    return if (file.exists()) {
        // listFiles returns null when the path is not a directory or cannot be read.
        val files = file.listFiles() ?: return null
        for (inFile in files) {
            if (inFile.name.endsWith(".p12")) {
                Logger.i("/loadClientCertificates", "Certificate found name: ${inFile.name}")
                available.add(FileInputStream(inFile))
            }
        }
        available
    } else {
        // certificates directory does not exist
        Logger.i("/loadClientCertificates", "failed: directory not exists ")
        available
    }

}

/**
 * Builds a client that trusts only the platform's CA roots and adds no client certificate or
 * interceptors, with 60-second timeouts.
 */
@SuppressLint("CustomX509TrustManager")
fun getUnsafeOkHttpClient(): OkHttpClient {
    return try {
        // Use the platform's default trust manager to validate certificate chains
        val trustManagers: Array<TrustManager> = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers
        check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
            "Unexpected default trust managers:" + Arrays.toString(trustManagers)
        }
        // Install the default trust manager
        val sslContext: SSLContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustManagers, SecureRandom())
        // Create an ssl socket factory with the default trust manager
        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)

        val okHttpClient = builder.build()

        okHttpClient
    } catch (e: Exception) {
        throw RuntimeException(e)
    }
}
