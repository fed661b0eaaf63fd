/*
 * Adds the session JWT as a raw Authorization header, with no scheme prefix, whenever the token is
 * non-empty; otherwise the request passes through unchanged.
 */
package cz.melterel.etd.model.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import cz.melterel.etd.model.database.tables.SessionManager

class AuthEvmerioInterceptor(private val sessionManager: SessionManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val builder = original.newBuilder()
        if (sessionManager.jwtToken.isNotEmpty())
            builder.addHeader("Authorization", sessionManager.jwtToken)

        return chain.proceed(builder.build())
    }
}
