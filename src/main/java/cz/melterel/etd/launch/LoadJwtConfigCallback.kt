/*
 * Receives the MSAL client that EvmerioLoginActivity creates, stores it on the activity and at
 * once starts an interactive token request for User.Read, whose outcome goes to
 * SignInParamsCallback; a creation error is only logged.
 */
package cz.melterel.etd.launch

import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

import cz.melterel.etd.model.logger.Logger

class LoadJwtConfigCallback constructor(val activity: EvmerioLoginActivity) : IPublicClientApplication.ApplicationCreatedListener {
    override fun onCreated(app: IPublicClientApplication) {
        activity.msalApp = app
        val SCOPES: List<String> = listOf("User.Read")
        val builder = AcquireTokenParameters.Builder()
            .startAuthorizationFromActivity(activity)
            .withScopes(SCOPES)
            .withCallback(SignInParamsCallback(activity))
            .build()
        activity.msalApp.acquireToken(builder)
    }

    override fun onError(exception: MsalException) {
        Logger.e("EvmerioLogin", "MSAL client not created: ${exception.message}")
    }
}
