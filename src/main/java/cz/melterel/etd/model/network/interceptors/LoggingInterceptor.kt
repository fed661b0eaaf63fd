/*
 * Logs each request's method, last path segment and full URL before sending it, then logs the
 * response code.
 */
package cz.melterel.etd.model.network.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import cz.melterel.etd.model.logger.Logger

class LoggingInterceptor : Interceptor {

    private fun extractEndpoint(url: String): String {
        val path = url.substringBefore("?")
        return path.substringAfterLast("/")
    }

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request: Request = chain.request()
        val requestUrl = request.url.toString()
        val endpoint = extractEndpoint(requestUrl)

        Logger.i("HTTPRequest", "${request.method} - $endpoint - $requestUrl")

        val response: okhttp3.Response = chain.proceed(request)

        // After redirects, the response's request can differ from the original, so the two logged
        // URLs may not match.
        val responseUrl = response.request.url.toString()
        Logger.i("HTTPResponse", "${response.code} - $endpoint - $responseUrl")

        return response
    }
}
