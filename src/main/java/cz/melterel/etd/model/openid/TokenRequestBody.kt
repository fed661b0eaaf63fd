/*
 * Carries an authorization code as the only field of a token request body.
 */
package cz.melterel.etd.model.openid

data class TokenRequestBody(
    val code: String
)
