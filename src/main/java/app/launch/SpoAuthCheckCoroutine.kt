package app.launch

import cz.melterel.etd.launch.LaunchActivityHV
import cz.melterel.etd.model.logger.Logger

import retrofit2.HttpException

/**
 * Coroutine that sends an SPO request to see whether the server rejects the user.
 */
class SpoAuthCheckCoroutine(private val activity: LaunchActivityHV) {

    // Returns true only when the SPO request fails with HTTP 401
    suspend fun check(): Boolean {
        // Without a stored token the probe would go out unsigned and its 401 would refuse no one:
        // the backed-up sign-in is restored after the probe, so there is nothing to ask about yet.
        if (activity.userRepo.getUser()?.jwtToken.isNullOrEmpty()) return false
        // Success means the server did not reject the user. Only HTTP 401 counts as a rejection.
        return try {
            activity.spoRemoteRepository.getSPOItems()
            false
        } catch (ex: HttpException) {
            Logger.i("isAhtorized by request", "network exception: ${ex.message}")
            ex.code() == 401
        } catch (e: Exception) {
            Logger.i("isAhtorized by request", "network exception: ${e.message}")
            false
        }
    }
}
