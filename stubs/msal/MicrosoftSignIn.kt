package stubs.msal

import android.content.Context
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalClientException
import java.lang.reflect.Proxy
import java.security.SecureRandom
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Stand-in for Microsoft sign-in (Azure AD through MSAL), which these machines lack. It holds
 * accounts; the one that a test's own call signs in ([signInAs]) plays the user who signs in on
 * Microsoft's page, and gets a signed access token (HS256 JWT: scopes, user, tenant, expiry one
 * hour on) for the scopes that the app asks for. With nobody signing in, the page is closed and the
 * app hears onCancel. [verify] checks such a token, for the backend stand-in's token exchange.
 */
object MicrosoftSignIn {
    class Account(val username: String, val name: String, val tenantId: String, val objectId: String = UUID.randomUUID().toString())

    private val key = ByteArray(32).also(SecureRandom()::nextBytes)
    private val accounts = ConcurrentHashMap<String, Account>()
    @Volatile private var signingIn: String? = null

    fun addAccount(account: Account) { accounts[account.username] = account }

    /** The user who signs in on the next sign-in page; null closes the page unanswered. */
    fun signInAs(username: String?) { signingIn = username }

    fun reset() { accounts.clear(); signingIn = null }

    /** The claims of a token that this stand-in signed and that has not expired, else null. */
    fun verify(token: String): JSONObject? {
        val parts = token.split('.')
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        val claims = JSONObject(String(Base64.getUrlDecoder().decode(parts[1])))
        return claims.takeIf { it.getLong("exp") * 1000 > System.currentTimeMillis() }
    }

    private fun sign(data: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.toByteArray()))
    }

    private fun accessToken(account: Account, clientId: String, scopes: List<String>, expires: Date): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = JSONObject().put("aud", "https://graph.microsoft.com").put("appid", clientId)
            .put("scp", scopes.joinToString(" ")).put("upn", account.username).put("name", account.name)
            .put("oid", account.objectId).put("tid", account.tenantId)
            .put("iat", System.currentTimeMillis() / 1000).put("exp", expires.time / 1000)
        val body = encoder.encodeToString(claims.toString().toByteArray())
        return "$header.$body.${sign("$header.$body")}"
    }

    /** Answers one interactive sign-in of the app registered as [clientId]. */
    internal fun acquire(clientId: String, scopes: List<String>, callback: AuthenticationCallback) {
        val account = signingIn?.let(accounts::get) ?: return callback.onCancel()
        val expires = Date(System.currentTimeMillis() + 3_600_000)
        val token = accessToken(account, clientId, scopes, expires)
        val iAccount = object : IAccount {
            override fun getId() = "${account.objectId}.${account.tenantId}"
            override fun getAuthority() = "https://login.microsoftonline.com/${account.tenantId}"
            override fun getIdToken() = token
            override fun getClaims(): Map<String, *> = mapOf("preferred_username" to account.username, "name" to account.name, "oid" to account.objectId, "tid" to account.tenantId)
            override fun getUsername() = account.username
            override fun getTenantId() = account.tenantId
        }
        callback.onSuccess(object : IAuthenticationResult {
            override fun getAccessToken() = token
            override fun getAuthorizationHeader() = "Bearer $token"
            override fun getAuthenticationScheme() = "Bearer"
            override fun getExpiresOn() = expires
            override fun getTenantId() = account.tenantId
            override fun getAccount() = iAccount
            override fun getScope() = scopes.toTypedArray()
            override fun getCorrelationId(): UUID = UUID.randomUUID()
        })
    }
}

/**
 * The MSAL client side of [MicrosoftSignIn] (a Robolectric shadow, with
 * @Config(shadows = [ShadowPublicClientApplication::class])): PublicClientApplication.create reads
 * the app's MSAL configuration resource and hands the listener a client whose interactive
 * acquireToken is answered by [MicrosoftSignIn]; a configuration without client_id fails as MSAL's
 * does, through onError. Members that the app does not call are refused.
 */
@Implements(PublicClientApplication::class)
class ShadowPublicClientApplication {
    companion object {
        @JvmStatic
        @Implementation
        fun create(context: Context, configFileResourceId: Int, listener: IPublicClientApplication.ApplicationCreatedListener) {
            val config = context.resources.openRawResource(configFileResourceId).bufferedReader().use { JSONObject(it.readText()) }
            val clientId = config.optString("client_id")
            if (clientId.isEmpty()) return listener.onError(MsalClientException("invalid_parameter", "client_id is missing from the configuration"))
            val client = Proxy.newProxyInstance(IPublicClientApplication::class.java.classLoader, arrayOf(IPublicClientApplication::class.java)) { _, method, args ->
                when {
                    method.name == "acquireToken" && args.size == 1 -> (args[0] as AcquireTokenParameters)
                        .let { MicrosoftSignIn.acquire(clientId, it.scopes, it.callback); null }
                    method.name == "acquireToken" -> (args[1] as Array<*>)
                        .let { MicrosoftSignIn.acquire(clientId, it.map(Any?::toString), args[2] as AuthenticationCallback); null }
                    method.name == "isSharedDevice" -> false
                    else -> throw UnsupportedOperationException("${method.name} is not served by the sign-in stand-in")
                }
            } as IPublicClientApplication
            listener.onCreated(client)
        }

        @JvmStatic
        @Resetter
        fun reset() = MicrosoftSignIn.reset()
    }
}
