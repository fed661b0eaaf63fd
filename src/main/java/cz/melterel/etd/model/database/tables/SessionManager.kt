package cz.melterel.etd.model.database.tables

import android.util.Log
import cz.melterel.etd.model.repositories.UserRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionManager(private val userRepo: UserRepo) {

    private val coroutineScope =
        CoroutineScope(Dispatchers.IO)

    var jwtToken = ""

    var cookieToken = ""

    /**
     * Both collectors start on the IO dispatcher as soon as the manager is built. Nothing in this
     * class cancels the scope.
     */
    init {
        // Subscribe to current value and its updates
        observeCookieToken()
        observeJwtToken()
    }

    private fun observeCookieToken() {
        coroutineScope.launch {
            userRepo.cookieToken.collect { tokenCS ->
                // the token value itself is not written to the log
                Log.d("SessionManager", "observeCookieToken: " + (if (tokenCS == null) "null" else "***"))
                // A null token keeps the previous cookie value instead of clearing it.
                tokenCS?.let {
                    cookieToken = "JSESSIONID=$tokenCS"
                }
            }
        }

    }

    private fun observeJwtToken() {
        coroutineScope.launch {
            userRepo.jwtToken.collect { tokenCS ->
                // the token value itself is not written to the log
                Log.d("SessionManager", "observeCookieToken: " + (if (tokenCS == null) "null" else "***"))
                tokenCS?.let {
                    // Stored with the "Bearer " prefix, so the field is ready to use as an
                    // Authorization header value.
                    jwtToken = "Bearer $tokenCS"
                }
            }
        }
    }
}
