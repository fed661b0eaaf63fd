package cz.melterel.etd.model.openid

/**
 * Sign-in configuration: the address of the company's sign-in page. The property name is the
 * JSON key.
 */
data class ConfigBody(
    val url: String?
)
