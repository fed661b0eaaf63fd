package cz.melterel.etd.launch

import androidx.lifecycle.lifecycleScope

import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException

import cz.melterel.etd.model.logger.Logger

import kotlinx.coroutines.launch

/**
 * Result of the Microsoft sign-in: the access token is exchanged for the app's token at the
 * sign-in service.
 */
class SignInParamsCallback(private val activity: EvmerioLoginActivity) : AuthenticationCallback {
    override fun onSuccess(result: IAuthenticationResult) {
        Logger.i("EvmerioLogin", "signed in as ${result.account.username}")
        activity.lifecycleScope.launch {
            val response = activity.viewModel.szRepository.sendAccessToken(result.accessToken)
            Logger.i("EvmerioLogin", "token exchange: $response")
        }
    }

    override fun onError(exception: MsalException) {
        Logger.e("EvmerioLogin", "sign-in failed: ${exception.message}")
    }

    override fun onCancel() {
        Logger.i("EvmerioLogin", "sign-in cancelled")
    }
}
