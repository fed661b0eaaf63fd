/*
 * Adds the session cookie only to requests that have no Cookie header yet, so a cookie set by the
 * caller is kept. It also adds the JWT as a raw Authorization header when the token is non-empty.
 */
package cz.melterel.etd.model.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import cz.melterel.etd.model.database.tables.SessionManager

class AuthInterceptor(private val sessionManager: SessionManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val cookieAuth = original.headers.values("Cookie").count() > 0

        val builder = original.newBuilder()
        if(!cookieAuth)
            builder.addHeader("Cookie", sessionManager.cookieToken)

        if (sessionManager.jwtToken.isNotEmpty())
            builder.addHeader("Authorization", sessionManager.jwtToken)

        return chain.proceed(builder.build())
    }
}
