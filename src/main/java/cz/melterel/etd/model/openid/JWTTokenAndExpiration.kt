/*
 * Holds a saved JWT, its expiration and three user identity strings together.
 */
package cz.melterel.etd.model.openid

import androidx.annotation.Keep

@Keep
data class JWTTokenAndExpiration(
    val jwtToken: String?,
    val jwtExpiration: Long,
    val sapId: String,
    val jmenoId: String,
    val jmeno: String
)
