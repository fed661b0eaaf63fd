/*
 * Sets the User-Agent on every request to a fixed app version prefix followed by the device model,
 * replacing any existing value; a model "X1" gives "etd-1.0.13-X1".
 */
package cz.melterel.etd.model.network.interceptors

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val myDevice: String = Build.MODEL
        val originalRequest = chain.request()
        val requestWithUserAgent = originalRequest.newBuilder()
            .header("User-Agent", "etd-1.0.13-" + myDevice)
            .build()
        return chain.proceed(requestWithUserAgent)
    }


}
