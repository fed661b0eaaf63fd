package cz.melterel.etd.model.evmerio

import androidx.annotation.Keep

/**
 * The EVMERIO token that the server gives for an SSO access token.
 */
@Keep
data class EVMERIOTokenResponse(val token: String?)
