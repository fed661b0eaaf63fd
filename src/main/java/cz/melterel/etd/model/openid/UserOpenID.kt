/*
 * Holds user profile fields named after OpenID claims such as sub, given_name and email. Each
 * field defaults to null, so any value left unset stays null.
 */
package cz.melterel.etd.model.openid

data class UserOpenID(
    val sub: String? = null,
    val street_address: String? = null,
    val org_unit: List<String>? = null,
    val locality: String? = null,
    val room_number: String? = null,
    val given_name: String? = null,
    val employee_type: String? = null,
    val cost_center: List<String>? = null,
    val name: String? = null,
    val memberOf: List<String>? = null,
    val employee_number: String? = null,
    val phone_number: String? = null,
    val postal_code: String? = null,
    val family_name: String? = null,
    val email: String? = null
)
