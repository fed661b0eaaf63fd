/*
 * Runs a login flow that ends with a stored JWT for an Android screen. On start it exchanges an
 * authorization code found in the launching intent's data, accepts a still-valid stored token, or,
 * when a network transport exists, fetches a login URL and opens it in the supplied WebView. The
 * WebView client watches navigations for a code, hides itself and exchanges that code the same
 * way. A successful exchange stores an auditor flag, replaces the saved companies, saves the token
 * and user, then calls the callback's proceedToApp. Network and storage work runs in coroutines
 * launched on the given scope, and warnings are shown in a dialog whose OK button closes the app.
 */
package cz.melterel.etd.model.openid

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.auth0.android.jwt.JWT
import app.registration2.CompanyRepository
import cz.melterel.etd.common.Company
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.UserRepo
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

class JWTLoginHelper(
    val context: Context,
    val webView: WebView,
    val etdRepository: IETDRepository,
    val coroutineScope: CoroutineScope,
    val companyRepository: CompanyRepository,
    val userRepo: UserRepo,
    val callback: JWTLoginCallback
) {

    companion object {
        /**
         * Boolean intent extra key; when true, displayLoginWebView does not load the config again.
         */
        const val BROWSER_ERROR = "BrowserError"
        /**
         * Matched as a plain substring of the redirect URL, so a code is found only when it
         * directly follows the question mark, as in "cb?code=abc&state=1" but not in
         * "cb?state=1&code=abc".
         */
        const val REDIRECT_CODE = "?code="
    }

    /**
     * The host implements this: proceedToApp runs after a valid token or a successful exchange,
     * and closeApplication runs after the user confirms a warning dialog.
     */
    interface JWTLoginCallback {
        fun proceedToApp()
        fun closeApplication()
    }

    /**
     * Cookie removal is asynchronous and its callback only logs, ignoring the success flag; the
     * cache clear also removes disk files.
     */
    private fun clearWebViewData() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies { success ->
            Logger.i("/clearWebViewData", "Cookies removed")
        }
        webView.clearCache(true)
        webView.clearFormData()
        webView.clearHistory()
    }

    private fun closeApplication() {
        Logger.i("JWTLoginHelper", "close app")
        callback.closeApplication()
    }

    /**
     * Returns at once and does its work in a launched coroutine. A code in the intent data always
     * takes precedence, then a valid stored token for mdmSapId, and only then the login page or a
     * no-internet warning.
     */
    fun initAfterPermission(intent: Intent, mdmSapId: String) {
        Logger.i("JWTLoginHelper", "Init after permission called")
        coroutineScope.launch {
            val code = getCodeFromIntent(intent)
            if (code != null) {
                getJwtToken(code)
            } else {
                val isTokenValid = userRepo.isJWTTokenValid(mdmSapId, companyRepository)
                if (isTokenValid) {
                    proceedToApp()
                } else {
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetwork
                    val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
                    // Only requires a network with a Wi-Fi, cellular or Ethernet transport;
                    // whether that network actually reaches the internet is not checked here.
                    if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                        displayLoginWebView(intent)
                    } else {
                        showWarningDialog(context.resources.getText(R.string.no_internet).toString())
                    }
                }
            }
        }
    }

    /**
     * Does nothing while the WebView is already visible, so a repeated init does not load the
     * config a second time. When the BROWSER_ERROR extra is true, it only logs and shows no
     * dialog.
     */
    private fun displayLoginWebView(intent: Intent) {
        val lastTry = intent.getBooleanExtra(BROWSER_ERROR, false)
        if (webView.visibility != View.VISIBLE) {
            if (!lastTry) {
                loadJwtConfig()
            } else {
                Logger.e("JWTLoginHelper", "Last try to open browser ended with error")
            }
        }
    }

    /**
     * Returns the "code" query parameter of the intent's data URI, or null when there is no data
     * or no such parameter.
     */
    private suspend fun getCodeFromIntent(intent: Intent): String? {
        if (intent.data != null) {
            val code = intent.data?.getQueryParameter("code")
            if (code != null) {
                return code
            }
        }
        return null
    }

    /**
     * 400 and 401 both map to token_code_invalid, 403 maps to user_not_found, and any other status
     * maps to error_not_spec.
     */
    private fun getErrorMessageByHTTPCode(errorCode: Int): String {
        Logger.i("JWTLoginHelper", "errorCode: $errorCode ")
        when (errorCode) {
            HttpURLConnection.HTTP_BAD_REQUEST -> return context.resources.getText(R.string.token_code_invalid).toString()
            HttpURLConnection.HTTP_UNAUTHORIZED -> return context.resources.getText(R.string.token_code_invalid).toString()
            HttpURLConnection.HTTP_FORBIDDEN -> return context.resources.getText(R.string.user_not_found).toString()
            else -> return context.resources.getText(R.string.error_not_spec).toString()
        }
    }

    /**
     * Steps run in order: exchange, auditor flag, companies, token, proceed. An exception at any
     * step skips the rest, but earlier writes such as the isAuditor flag are kept. HTTP errors get
     * a status-based message, and any other exception shows its message after "Chyba: ".
     */
    suspend fun getJwtToken(code: String) {
        try {
            val jwtTokenBody = etdRepository.getJwtToken(code)
            val sp = context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE)
            val isAuditor = isZobAdminRole(jwtTokenBody.token)
            Logger.i("isAuditor", "setting start mode: $isAuditor")
            sp.edit().putBoolean("isAuditor", isAuditor).apply()
            Logger.i("getJwtToken", "saving token")
            val companies = jwtTokenBody.companies
            saveCompanies(companies)
            saveToken(jwtTokenBody)
            proceedToApp()
        } catch (e: HttpException) {
            showWarningDialog(getErrorMessageByHTTPCode(e.code()))
        } catch (e: Exception) {
            Logger.i("JWTLoginHelper", "exception: $e ")
            showWarningDialog("Chyba: " + e.message)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun launchBrowser(url: String) {
        try {
            // Clears old cookies and cache before the view is shown, so the page loads without
            // data from an earlier session.
            clearWebViewData()
            webView.visibility = View.VISIBLE
            // Intercepts the redirect that carries the authorization code
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val urlRedirect = request.url.toString()
                    val index = urlRedirect.indexOf(REDIRECT_CODE)
                    if (index != -1) {
                        var code = urlRedirect.substring(index)
                        code = code.replace(REDIRECT_CODE, "").substringBefore('&')
                        webView.visibility = View.GONE
                        coroutineScope.launch {
                            getJwtToken(code)
                        }
                    }
                    // Returning false lets the WebView keep loading every URL, including the
                    // redirect that carried the code.
                    return false
                }
            }
            webView.settings.userAgentString = "Mozilla/5.0"
            webView.settings.javaScriptEnabled = true
            Log.d("url", "launchBrowser: $url")
            webView.loadUrl(url)
        } catch (e: Exception) {
            Logger.e("/launchBrowser", "Browser is not install.")
            showWarningDialog(context.resources.getText(R.string.browser_error_not_exist).toString())
        }
    }

    private fun loadJwtConfig() {
        coroutineScope.launch {
            try {
                val jwtConfigBody = etdRepository.getJWTConfig()
                val url = jwtConfigBody.url
                // A null or empty URL is thrown so that it reaches the same communication-error
                // dialog as a failed request.
                if (url.isNullOrEmpty()) throw Exception("config url is empty")
                launchBrowser(url)
            } catch (e: Exception) {
                Logger.e("JWTLoginHelper", "loadJwtConfig - exception: ${e.message}")
                showWarningDialog(context.resources.getText(R.string.communication_error).toString())
            }
        }
    }

    private fun proceedToApp() {
        Logger.i("JWTLoginHelper", "proceedToApp called")
        callback.proceedToApp()
    }

    private suspend fun saveCompanies(companies: List<Company>?) {
        // A null or empty list leaves the stored companies untouched; otherwise the old rows are
        // deleted before the new ones are inserted.
        if (companies.isNullOrEmpty()) {
            Logger.i("saveCompanies", "companies  are null or empty")
            return
        }
        Logger.i("saveCompanies", "deleting companies")
        companyRepository.companyDao.deleteCompanies()
        Logger.i("saveCompanies", "inserting new companies ${companies.size} $companies")
        companyRepository.companyDao.insertCompanies(companies)
    }

    private suspend fun saveToken(jwtTokenBody: JwtTokenBody) {
        val jwtToken = JWT(jwtTokenBody.token)
        Log.d("JWTToken", "saving token and user data")
        // expiresAt is forced non-null, so a token without an expiry claim throws here, and
        // getJwtToken reports it as a generic error. The value is epoch milliseconds.
        val expiration = jwtToken.expiresAt!!.time
        // The backup is skipped when the controller is null; missing detail fields are passed as
        // empty strings.
        userRepo.jwtTokenBackupController?.saveTokenAndExpiration(
            jwtTokenBody.token,
            expiration,
            jwtTokenBody.userDetail.employee_number ?: "",
            jwtTokenBody.userDetail.sub ?: "",
            jwtTokenBody.userDetail.name ?: ""
        )

        val user = UserEntity("", "", "", Long.MAX_VALUE)
        user.jwtToken = jwtTokenBody.token
        user.jwtExpiration = expiration
        // Each detail field overwrites the constructor value only when it is non-null.
        jwtTokenBody.userDetail.employee_number?.let { user.sapid = it }
        jwtTokenBody.userDetail.sub?.let { user.jmenoId = it }
        jwtTokenBody.userDetail.name?.let { user.jmeno = it }
        // The device model string is stored as the tablet number.
        user.tabletNumber = Build.MODEL
        userRepo.insertUser(user)
    }

    private fun showWarningDialog(text: String) {
        val activity = context as? Activity
        // Requires the context to be a live Activity; otherwise it only logs, and the app is not
        // closed.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            Logger.e("showWarningDialog", "Cannot show dialog - Activity is not valid.")
            return
        }
        try {
            AlertDialog.Builder(activity).apply {
                setMessage(text)
                setPositiveButton("Ok") { dialog, which ->
                    Logger.i("showWarningDialog", "Dialog with text: $text User clicked OK")
                    dialog.dismiss()
                    // Confirming any warning closes the application, so every shown warning ends
                    // the session.
                    closeApplication()
                }
            }.create().show()
        } catch (e: Exception) {
            Logger.e("JWTLoginHelper", "Error showing dialog: ${e.message}")
        }
    }
}
