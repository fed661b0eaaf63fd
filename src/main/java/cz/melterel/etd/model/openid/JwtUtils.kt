/*
 * Reads claims from a JWT string. One function returns the employee claim, another maps role claim
 * strings to UserRole values, and a third checks that result for the validator role.
 */
package cz.melterel.etd.model.openid

import android.util.Log

import com.auth0.android.jwt.JWT

fun getSapIdFromJWTToken(token: String?): String {
    token ?: return ""
    // A null token, or a missing or non-string claim, gives an empty string.
    return JWT(token).getClaim("USER_EMPLOYEE_CLAIM").asString() ?: ""
}

fun getRolesFromJWTToken(token: String?): List<UserRole>? {
    // The token itself is not written to the log
    Log.d("JWT_ROLE", "token ${token?.let { "<redacted>" }}")
    val rolesToReturn = ArrayList<UserRole>()
    try {
        // A null token throws here and, like a token that cannot be decoded, ends in the catch,
        // which returns null.
        val roles = JWT(token!!).getClaim("USER_ROLE_CLAIM").asList(String::class.java)
        Log.d("JWT_ROLE", "roles: ${roles.joinToString { it }}")
        // Unrecognized role strings are skipped, and a role listed twice is added twice.
        roles.forEach { role ->
            when (role) {
                "ROLE_ETD_USER" -> rolesToReturn.add(UserRole.ROLE_ETD_USER)
                "ROLE_ADMIN" -> rolesToReturn.add(UserRole.ROLE_ADMIN)
                "ROLE_DEVEL_ADMIN" -> rolesToReturn.add(UserRole.ROLE_DEVEL_ADMIN)
                "ROLE_ZOB_VALIDATOR" -> rolesToReturn.add(UserRole.ROLE_ZOB_VALIDATOR)
            }
            if (role == "ROLE_ZOB_VALIDATOR") {
                Log.d("JWT_ROLE", "found role validator")
            }
            Log.d("JWT_ROLE", role)
        }
        return rolesToReturn
    } catch (e: Exception) {
        System.err.println("Error decoding JWT: ${e.message}")
        return null
    }
}

fun isZobAdminRole(token: String): Boolean {
    val roles = getRolesFromJWTToken(token)
    Log.d("JWT_ROLE", "isZobAdminRole: ${roles?.contains(UserRole.ROLE_ZOB_VALIDATOR)}")
    // A token that cannot be decoded counts as not having the role.
    return roles?.contains(UserRole.ROLE_ZOB_VALIDATOR) ?: false
}
