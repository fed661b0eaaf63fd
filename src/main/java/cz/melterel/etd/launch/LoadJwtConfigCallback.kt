package cz.melterel.etd.launch

import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.PublicClientApplication

class LoadJwtConfigCallback constructor(val activity: EvmerioLoginActivity) {
    /**
     * Must run before anything reads msalApp, which is lateinit and throws if read unset. Sign-in
     * asks only for the User.Read scope.
     */
    fun onCreated(app: PublicClientApplication) {
        activity.msalApp = app
        val SCOPES: List<String> = listOf("User.Read")
        val builder = AcquireTokenParameters.Builder()
            .startAuthorizationFromActivity(activity)
            .withScopes(SCOPES)
            .withCallback(SignInParamsCallback())
            .build()
        activity.msalApp.acquireToken(builder)
    }
}
