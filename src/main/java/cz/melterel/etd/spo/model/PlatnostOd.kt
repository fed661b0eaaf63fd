/*
 * Holds an optional date string and an optional time string, both null by default.
 */
package cz.melterel.etd.spo.model

data class PlatnostOd(
    val datum: String? = null,

    val cas: String? = null
)
