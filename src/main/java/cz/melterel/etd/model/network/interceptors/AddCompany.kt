/*
 * Adds the company name stored in preferences under "company_name" to requests on the hv, spo and
 * is API paths. A GET to the spo path gets it as a "company" query parameter. Any other request
 * whose body is present and has no Content-Type header, or a JSON one, gets it as a "company"
 * field in that body. I/O errors propagate, and any other error sends the original request
 * unchanged.
 */
package cz.melterel.etd.model.network.interceptors

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import java.io.IOException
import org.json.JSONObject
import app.registration2.PreferencesHolder

class AddCompany(private val prefs:PreferencesHolder) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        try {
            var request = chain.request()
            val urlRequest = request.url
            val method = request.method

            val url = urlRequest.encodedPath

            // Only requests to these APIs get the company added
            if (!(url.contains("/api/v2/hv/") || url.contains("/api/v1/spo/") || url.contains("/api/v3/is/"))) {
                return chain.proceed(request)
            }

            // Only a GET on the spo path takes the query route. A GET to hv or is reaches the else
            // branch with a null body in OkHttp and so passes unchanged.
            val requestDecode ="GET" == method && url.contains("/api/v1/spo")
            val contentType = request.header("Content-Type")

            if (requestDecode) {
                val urlBuilder = urlRequest.newBuilder()
                val longAcro = prefs.getPreferencesString("company_name")
                urlBuilder.addQueryParameter("company", longAcro)
                val url = urlBuilder.build()
                request = request.newBuilder().url(url).build()
            }else{
                val body = request.body
                if(body != null && (contentType == null || contentType.contains("json", true))){
                    val requestBuffer = Buffer()
                    body.writeTo(requestBuffer)
                    val oldJsonString = requestBuffer.readUtf8()
                    // A body that is not a JSON object, such as an array, makes this throw, and
                    // the generic catch then sends the original request without the company.
                    val jsonObject = JSONObject(oldJsonString)
                    val longAcro = prefs.getPreferencesString("company_name")
                    jsonObject.put("company", longAcro)
                    val newBody = jsonObject.toString()
                    val newRequestBody = newBody.toRequestBody("application/json; charset=utf-8".toMediaType())
                    request = request.newBuilder().method(method, newRequestBody).build()
                }
            }

            return chain.proceed(request)
        }
        // A failed call (a timeout) reaches the caller; the request is not sent a second time.
        catch (e: IOException) {
            throw e
        }
        catch (e:Exception){
            return chain.proceed(chain.request())
        }
    }
}
