/*
 * Profile of one user with contact, address and organisation fields; cost_center, memberOf and
 * org_unit are lists, every other field a single string.
 */
package cz.melterel.etd.model.evmerio

data class UserDetail(
    val cost_center: List<String>,
    val email: String,
    val employee_number: String,
    val family_name: String,
    val given_name: String,
    val locality: String,
    val memberOf: List<String>,
    val name: String,
    val org_unit: List<String>,
    val phone_number: String,
    val postal_code: String,
    val room_number: String,
    val street_address: String,
    val sub: String
)
