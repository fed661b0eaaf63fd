package cz.melterel.etd.model.openid

import cz.melterel.etd.common.Company
import cz.melterel.etd.model.evmerio.UserDetail

/**
 * Answer of the token exchange: the signed token, the companies the user may work for and the
 * user's details. Property names are the JSON keys.
 */
data class JwtTokenBody(
    val token: String,
    val companies: List<Company>?,
    val userDetail: UserDetail
)
