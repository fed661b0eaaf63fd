/*
 * Company sign-in screen: it hands a WebView, the injected repositories and itself as callback to
 * JWTLoginHelper, which runs the login and reports back through proceedToApp or closeApplication.
 * The stored SAP ID is passed in when the screen is created.
 */
package cz.melterel.etd.launch

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebView

import androidx.lifecycle.lifecycleScope

import app.dispatch.DispatchRunnable
import app.registration2.CompanyRepository
import app.vv.ui.VvBaseActivity

import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.openid.JWTLoginHelper
import cz.melterel.etd.model.repositories.UserRepo
import cz.melterel.etd.model.repositories.interfaces.IETDRepository

import javax.inject.Inject

class JWTLoginActivity : VvBaseActivity(1), JWTLoginHelper.JWTLoginCallback {
    @Inject
    lateinit var etdRepository: IETDRepository

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var companyRepository: CompanyRepository

    private var jwtLoginHelper: JWTLoginHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jwtlogin)
        Logger.i("JWTLoginActivity", "creating")
        if (jwtLoginHelper == null) {
            jwtLoginHelper = JWTLoginHelper(
                this,
                findViewById<WebView>(R.id.webViewLogin)!!,
                etdRepository,
                lifecycleScope,
                companyRepository,
                userRepo,
                this
            )
        }
        val prefs = getSharedPreferences("SapPrefs", Context.MODE_PRIVATE)
        // A missing Sap_ID in SapPrefs is passed on as an empty string, not null.
        val sapid = prefs.getString("Sap_ID", null) ?: ""
        jwtLoginHelper!!.initAfterPermission(intent, sapid)
    }

    override fun proceedToApp() {
        Logger.i("JWTLoginActivity", "proceedToApp called from JWT Helper callback ")
        val mainHandler = Handler(Looper.getMainLooper())
        // DispatchRunnable(5, …) runs on the main looper 2000 ms later rather than at once.
        mainHandler.postDelayed(
            DispatchRunnable(5, this@JWTLoginActivity),
            2000
        )
    }

    override fun closeApplication() {
        Logger.i("JWTLoginActivity", "closeApplication called from JWT Helper callback ")
        // Only this activity is finished; nothing else in the task is closed here.
        finish()
    }
}
