package cz.melterel.etd.launch

import com.microsoft.identity.client.PublicClientApplication

import cz.melterel.etd.evmerio.R

/**
 * Creates the Microsoft sign-in (MSAL) client from the app's configuration (res/raw/msal_config).
 */
object MsalApp {
    fun create(activity: EvmerioLoginActivity, callback: LoadJwtConfigCallback) {
        PublicClientApplication.create(activity, R.raw.msal_config, callback)
    }
}
