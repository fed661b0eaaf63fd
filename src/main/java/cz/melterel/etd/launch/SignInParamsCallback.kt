package cz.melterel.etd.launch

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import com.auth0.android.jwt.JWT
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException

import cz.melterel.etd.evmerio.R
import cz.melterel.etd.launch.pictureactivity.PictureActivity
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.openid.isZobAdminRole

import kotlinx.coroutines.launch

/**
 * Result of the Microsoft sign-in: the access token is exchanged for the app's token at the
 * sign-in service. The token is stored as the signed-in user, its auditor role (the drawer's
 * admin item) before it, as the company sign-in stores them, and the post-login start-up
 * follows; a refused account gets the "user not found" message.
 */
class SignInParamsCallback(private val activity: EvmerioLoginActivity) : AuthenticationCallback {
    override fun onSuccess(result: IAuthenticationResult) {
        Logger.i("EvmerioLogin", "signed in as ${result.account.username}")
        activity.lifecycleScope.launch {
            when (val response = activity.viewModel.szRepository.sendAccessToken(result.accessToken)) {
                is NetworkResult.Success -> {
                    val token = response.data.token ?: ""
                    activity.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE).edit().putBoolean("isAuditor", isZobAdminRole(token)).apply()
                    val user = UserEntity("", "", "", Long.MAX_VALUE)
                    user.jwtToken = token
                    user.jwtExpiration = JWT(token).expiresAt?.time ?: 0
                    user.tabletNumber = Build.MODEL
                    activity.userRepo.insertUser(user)
                    // PictureActivity completes the user from the token's claims and backs the token up.
                    activity.startActivity(Intent(activity, PictureActivity::class.java))
                    activity.finish()
                }
                else -> {
                    Logger.i("EvmerioLogin", "token exchange refused: $response")
                    AlertDialog.Builder(activity).setMessage(R.string.user_not_found)
                        .setPositiveButton("Ok") { _, _ -> activity.finish() }.show()
                }
            }
        }
    }

    override fun onError(exception: MsalException) {
        Logger.e("EvmerioLogin", "sign-in failed: ${exception.message}")
    }

    override fun onCancel() {
        Logger.i("EvmerioLogin", "sign-in cancelled")
    }
}
