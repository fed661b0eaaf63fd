/*
 * Holds the raw end-of-validity date and time strings, either possibly absent.
 */
package cz.melterel.etd.spo.model

data class PlatnostDo(
    val datum: String? = null,
    val cas: String? = null
)
